// Stand-in (not facebook-login's class) for com.facebook.login.CustomTabLoginMethodHandler as its
// code-exchange lambda uses it (processCodeExchange is protected in the served jar); only the
// members the project's merged lambdas call. Facebook sign-in is not served here.
package login;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.LoginClient;

public class CustomTabLoginMethodHandler {

    /** Checks the result bundle for the request; nothing to check without a Facebook app. */
    public void processCodeExchange(Bundle bundle, LoginClient.Request request) throws FacebookException {
    }

    /** Completes the request with its bundle or its error; no login client is attached. */
    public void onComplete(LoginClient.Request request, Bundle bundle, FacebookException error) {
    }
}

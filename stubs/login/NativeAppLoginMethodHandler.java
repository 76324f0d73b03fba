// Stand-in (not facebook-login's class) for com.facebook.login.NativeAppLoginMethodHandler as its
// code-exchange lambda uses it (the served jar keeps these members protected); only the members the
// project's merged lambdas call. Facebook sign-in is not served here.
package login;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.LoginClient;

public class NativeAppLoginMethodHandler {

    /** Checks the result bundle for the request; nothing to check without a Facebook app. */
    public void processCodeExchange(Bundle bundle, LoginClient.Request request) throws FacebookException {
    }

    /** Handles a successful result; no login client is attached. */
    public void handleResultOk(Bundle bundle, LoginClient.Request request) throws FacebookException {
    }

    /** Reports a failed result (error type, message, code); no login client is attached. */
    public void handleResultError(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
    }
}

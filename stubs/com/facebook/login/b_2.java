// Stand-in for a facebook-login internal (a native-app login method handler); only the
// members the project's merged lambdas call. Facebook sign-in is not served here.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class b_2 {

    /** Checks the result bundle for the request; nothing to check without a Facebook app. */
    public void l(Bundle bundle, LoginClient.Request request) throws FacebookException {
    }

    /** Completes the request with its bundle or its error; no login client is attached. */
    public void r(LoginClient.Request request, Bundle bundle, FacebookException error) {
    }
}

// Stand-in for a facebook-login internal (a web login method handler); only the members the
// project's merged lambdas call. Facebook sign-in is not served here.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class y_2 {

    /** Checks the result bundle for the request; nothing to check without a Facebook app. */
    public void l(Bundle bundle, LoginClient.Request request) throws FacebookException {
    }

    /** Handles a successful result; no login client is attached. */
    public void s(Bundle bundle, LoginClient.Request request) throws FacebookException {
    }

    /** Reports a failed result (error type, message, code); no login client is attached. */
    public void r(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
    }
}

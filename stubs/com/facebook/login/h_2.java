// Stand-in for a facebook-login internal (the device login dialog); only the members the
// project's merged lambdas call. Facebook sign-in is not served here, so nothing is shown.
package com.facebook.login;

public class h_2 {
    public static int G;

    /** Cancels the device login; no login is pending. */
    public void l() {
    }

    /** Polls the device login state; no login is pending. */
    public void q() {
    }
}

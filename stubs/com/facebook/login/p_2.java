// Stand-in for a facebook-login internal (the login client, whose request type d_2 the
// project's merged lambdas pass around); facebook-login 16.3.0 keeps it out of its public API.
package com.facebook.login;

public class p_2 {

    /** The login request handed from the login client to a method handler. */
    public static class d_2 {
    }

    /** LoginClient.OnCompletedListener as the merged lambdas name it; its method is not used here. */
    public interface c_2 {
    }
}

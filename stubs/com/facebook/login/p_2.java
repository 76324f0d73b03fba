// Stand-in for a facebook-login internal: LoginClient.OnCompletedListener as the project's merged
// dispatcher (app.base.CallbackDispatcher) names it; its method is not used here.
package com.facebook.login;

public class p_2 {

    /** LoginClient.OnCompletedListener as the merged lambdas name it; its method is not used here. */
    public interface c_2 {
    }
}

// Stands in for FirebaseUI Auth's SignInKickstarter (firebase-ui-auth is not served), under the name
// KickoffActivity's start-up lambda uses; the same step as app.login.LoginResultHandler.
package app.authflow;

import android.app.Application;

public class SignInStarter extends app.login.LoginResultHandler {
    public SignInStarter(Application application) {
        super(application);
    }
}

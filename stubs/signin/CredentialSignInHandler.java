// Stands in for FirebaseUI Auth's WelcomeBackPasswordHandler view model (firebase-ui-auth is not served): one sign-in
// step; its result goes out through setResult, a finished sign-in through onSignInSuccess.
package signin;

import android.app.Application;

public class CredentialSignInHandler extends app.auth.AuthHandler {
    public CredentialSignInHandler(Application application) {
        super(application);
    }
}

// Stands in for FirebaseUI Auth's EmailLinkSignInHandler view model (firebase-ui-auth is not served): one sign-in
// step; its result goes out through setResult, a finished sign-in through onSignInSuccess.
package signin;

import android.app.Application;

public class EmailLinkSignInHandler extends app.auth.AuthHandler {
    public EmailLinkSignInHandler(Application application) {
        super(application);
    }
}

// Stands in for FirebaseUI Auth's AnonymousSignInHandler view model (firebase-ui-auth is not served): one sign-in
// step; its result goes out through setResult, a finished sign-in through onSignInSuccess.
package signin;

import android.app.Application;

public class AnonymousSignInHandler extends app.auth.AuthHandler {
    public AnonymousSignInHandler(Application application) {
        super(application);
    }
}

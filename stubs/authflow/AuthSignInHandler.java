// Stand-in for FirebaseUI Auth's GenericIdpSignInHandler (firebase-ui-auth is not served): the
// sign-in with a generic OAuth provider; its results go out through the AuthHandler base.
package authflow;

import android.app.Application;

import app.auth.AuthHandler;

public class AuthSignInHandler extends AuthHandler {
    public AuthSignInHandler(Application application) {
        super(application);
    }
}

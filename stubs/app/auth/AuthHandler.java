// Stands in for FirebaseUI Auth's sign-in view-model base (firebase-ui-auth is not served), under the
// name its copied lambdas use; results go out through AuthOperation.deliver.
package app.auth;

import android.app.Application;

import com.google.firebase.auth.AuthCredential;

import app.authbase.AuthOperation;

public abstract class AuthHandler extends AuthOperation {
    public AuthHandler(Application application) {
        super(application);
    }

    /** Links the credential to the signed-in user: here the linked credential is the outcome. */
    public void linkCredential(AuthCredential credential) {
        deliver(credential);
    }
}

// Stands in for FirebaseUI Auth's sign-in view-model base (firebase-ui-auth is not served), under the
// name its copied lambdas use; results go out through AuthOperation.deliver.
package app.auth;

import android.app.Application;

import app.authbase.AuthOperation;

public abstract class AuthHandler extends AuthOperation {
    public AuthHandler(Application application) {
        super(application);
    }
}

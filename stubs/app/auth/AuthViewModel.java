// Stands in for FirebaseUI Auth's sign-in view-model base (firebase-ui-auth is not served), under
// the name BoundListener uses: setResult(resource) publishes one result to the observers.
package app.auth;

import android.app.Application;

import app.authbase.AuthOperation;

public abstract class AuthViewModel extends AuthOperation {
    public AuthViewModel(Application application) {
        super(application);
    }

    public void setResult(Object resource) {
        deliver(resource);
    }
}

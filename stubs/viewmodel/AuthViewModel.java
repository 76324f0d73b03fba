// Stands in for FirebaseUI Auth's AuthViewModelBase (firebase-ui-auth is not served), under the name
// its copied sign-in lambdas use.
package viewmodel;

import android.app.Application;

import app.auth.AuthHandler;

public abstract class AuthViewModel extends AuthHandler {
    public AuthViewModel(Application application) {
        super(application);
    }
}

// Stands in for the FirebaseUI Auth view-model (firebase-ui-auth is not served) whose failure
// listener app.callbacks3.MultiCallback (onFailure, kinds other than 5) is: the failure is published
// as the view-model's result through AuthHandler.onError.
package app.auth;

import android.app.Application;

public abstract class AccountViewModel extends AuthHandler {
    public AccountViewModel(Application application) {
        super(application);
    }
}

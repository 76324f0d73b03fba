// Stands in for one of FirebaseUI Auth's view models (firebase-ui-auth is not served): it publishes the
// outcome of one auth task through setResult.
package app.authvm;

import android.app.Application;

public class EmailCheckViewModel extends app.auth.AuthViewModel {
    public EmailCheckViewModel(Application application) {
        super(application);
    }
}

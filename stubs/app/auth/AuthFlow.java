// Stands in for FirebaseUI Auth's provider response handler (firebase-ui-auth is not served): once a
// pending task succeeds, the credential goes on to handleCredential.
package app.auth;

import android.app.Application;

import com.google.firebase.auth.AuthCredential;

public abstract class AuthFlow extends AuthHandler {
    public AuthFlow(Application application) {
        super(application);
    }

    public abstract void handleCredential(AuthCredential credential);
}

// Stands in for FirebaseUI Auth's provider-response handlers (SocialProviderResponseHandler and the like;
// firebase-ui-auth is not served) as their copied failure lambda sees them: auth, the flow's params,
// and deliver(resource) to publish an outcome.
package app.authcontrol;

import android.app.Application;

import app.auth.AuthHandler;
import authdata.AuthCredentialHolder;

public class AuthController extends AuthHandler {
    public AuthCredentialHolder params;

    public AuthController(Application application) {
        super(application);
    }

    @Override
    public void init(AuthCredentialHolder parameters) {
        super.init(parameters);
        this.params = parameters;
    }
}

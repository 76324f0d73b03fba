// Stands in for FirebaseUI Auth's provider-response handler (firebase-ui-auth is not served): once the
// providers an email already uses are known, sign-in continues with the first of them on the
// welcome-back screen.
package providers;

import android.app.Application;

import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;

import app.auth.AuthHandler;
import app.authdata.IntentRequired;
import app.authresult.AuthErrorMapper;
import app.authui.BaseHelperActivity;
import authdata.DataRepository;

public class ProviderLookupHandler extends AuthHandler {
    public ProviderLookupHandler(Application application) {
        super(application);
    }

    public void startSignIn(DataRepository response, String providerId) {
        android.content.Intent intent = BaseHelperActivity.createIntent(getAppContext(), WelcomeBackIdpPrompt.class, arguments);
        intent.putExtra("extra_provider", providerId);
        setResult(AuthErrorMapper.forFailure(new IntentRequired(108, intent)));
    }
}

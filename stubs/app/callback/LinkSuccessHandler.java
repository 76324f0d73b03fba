// Stands in for the success lambda FirebaseUI Auth's provider-response handlers hang on the lookup of
// the provider an email already uses (firebase-ui-auth is not served): with no provider the lookup
// failed (code 3); otherwise the user goes to the welcome-back screen for that provider, carrying
// the reply and the credential waiting to be linked.
package app.callback;

import android.content.Intent;

import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;

import app.authcontrol.AuthController;
import app.authdata.AuthStatus;
import app.authdata.IntentRequired;
import app.authresult.AuthErrorMapper;
import app.authui.BaseHelperActivity;
import authdata.DataRepository;

public final class LinkSuccessHandler implements OnSuccessListener<String> {
    public final AuthController controller;
    public final DataRepository response;
    public final AuthCredential credential;
    public final int kind;

    public LinkSuccessHandler(AuthController controller, DataRepository response, AuthCredential credential, int kind) {
        this.controller = controller;
        this.response = response;
        this.credential = credential;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String providerId) {
        if (providerId == null) {
            controller.deliver(AuthErrorMapper.forFailure(new AuthStatus(3)));
            return;
        }
        Intent intent = BaseHelperActivity.createIntent(controller.getAppContext(), WelcomeBackIdpPrompt.class, controller.params);
        intent.putExtra("extra_provider", providerId);
        intent.putExtra("extra_email", response.getEmail());
        controller.deliver(AuthErrorMapper.forFailure(new IntentRequired(108, intent)));
    }
}

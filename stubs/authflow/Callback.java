// Stand-in for FirebaseUI Auth's GenericIdpSignInHandler provider-list step (firebase-ui-auth is
// not served): after an account collision, the providers the email already uses decide the result.
// With none, linking cannot go on (code 3); otherwise the account belongs to another provider, the
// recoverable collision (code 13), which carries the updated credential and email in FirebaseUI.
package authflow;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.OAuthProvider;

import java.util.List;

import app.authdata.AuthStatus;
import app.authresult.AuthErrorMapper;

public final class Callback implements OnSuccessListener<List<String>> {
    public final AuthSignInHandler handler;
    public final OAuthProvider provider;
    public final AuthCredential credential;
    public final String email;

    public Callback(AuthSignInHandler handler, OAuthProvider provider, AuthCredential credential, String email) {
        this.handler = handler;
        this.provider = provider;
        this.credential = credential;
        this.email = email;
    }

    @Override
    public void onSuccess(List<String> providers) {
        if (providers == null || providers.isEmpty()) {
            handler.setResult(AuthErrorMapper.forFailure(new AuthStatus(3)));
            return;
        }
        handler.setResult(AuthErrorMapper.forFailure(new AuthStatus(13)));
    }
}

// Stands in for FirebaseUI Auth's SignInKickstarter (firebase-ui-auth is not served): the first step of
// the sign-in flow. A saved email/password credential signs in through the FirebaseAuth stand-in; with
// no usable credential the flow goes on to the choice of a sign-in method, which has no screen here and
// ends as failure code 0.
package app.login;

import android.app.Application;

import com.google.android.gms.auth.api.credentials.Credential;

import app.auth.AuthHandler;
import app.authdata.AuthStatus;
import app.authresult.AuthErrorMapper;
import authdata.DataRepository;
import authdata.UserProfile;

public class LoginResultHandler extends AuthHandler {
    public LoginResultHandler(Application application) {
        super(application);
    }

    public void handleCredential(Credential credential) {
        String email = credential.getId();
        String password = credential.getPassword();
        if (email == null || password == null) {
            startMethodChoice();
            return;
        }
        setResult(AuthErrorMapper.forLoading());
        auth.signInWithEmailAndPassword(email, password)
                .addOnSuccessListener(result -> handleSuccess(new DataRepository.Builder(new UserProfile("password",
                        email, null, credential.getName(), credential.getProfilePictureUri())).build(), result))
                .addOnFailureListener(e -> continueFlow());
    }

    public void handleNoCredential() {
        startMethodChoice();
    }

    public void continueFlow() {
        startMethodChoice();
    }

    public void startMethodChoice() {
        setResult(AuthErrorMapper.forFailure(new AuthStatus(0)));
    }
}

// Stands in for the lambdas FirebaseUI Auth's SignInKickstarter hangs on a pending sign-in result
// (firebase-ui-auth is not served): kind 14 turns the finished sign-in into a reply from the signed-in
// user and hands it on as a success.
package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import app.auth.AuthHandler;
import authdata.DataRepository;
import authdata.UserProfile;

public final class SuccessRelay implements OnSuccessListener<AuthResult> {
    public final AuthHandler handler;
    public final int kind;

    public SuccessRelay(AuthHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AuthResult result) {
        FirebaseUser user = result.getUser();
        String providerId = result.getCredential() != null ? result.getCredential().getProvider() : null;
        DataRepository.Builder builder = new DataRepository.Builder(new UserProfile(providerId,
                user != null ? user.getEmail() : null, null, user != null ? user.getDisplayName() : null,
                user != null ? user.getPhotoUrl() : null));
        builder.newUser = result.getAdditionalUserInfo() != null && result.getAdditionalUserInfo().isNewUser();
        handler.handleSuccess(builder.build(), result);
    }
}

// Stands in for FirebaseUI Auth's AuthOperationManager (firebase-ui-auth is not served): whether a
// sign-in should upgrade the anonymous user, and linking two credentials to one account.
package app.linking;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import authdata.AuthCredentialHolder;

public final class AccountLinkManager {
    private static final AccountLinkManager INSTANCE = new AccountLinkManager();

    private AccountLinkManager() {
    }

    public static AccountLinkManager getInstance() {
        return INSTANCE;
    }

    /** An anonymous user is upgraded only when the flow allows it. */
    public static boolean canUpgradeAnonymous(FirebaseAuth auth, AuthCredentialHolder params) {
        return params != null && params.isAnonymousUpgradeEnabled() && auth.getCurrentUser() != null
                && auth.getCurrentUser().isAnonymous();
    }

    /** Signs in with credential, then links the pending credential to that account. */
    public Task<AuthResult> linkCredentials(AuthCredential credential, AuthCredential pending, AuthCredentialHolder params) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        return auth.signInWithCredential(credential)
                .continueWithTask(task -> task.getResult().getUser().linkWithCredential(pending));
    }
}

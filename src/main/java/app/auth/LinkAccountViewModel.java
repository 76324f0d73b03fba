/*
 * Finishes a sign-in with an identity provider's result, publishing each outcome through the
 * inherited setResult. A failed result, an email that differs from pendingEmail, or a password or
 * phone provider ends the flow early, the last by throwing. Otherwise it publishes loading and
 * takes one of three paths. A signed-in, non-anonymous user links the pending credential. An
 * anonymous user that can be upgraded is handled through the link manager. Any other case signs in
 * with the new credential. Callers set the two public fields beforehand, and those fields decide
 * which path runs.
 */
package app.auth;

import android.app.Application;
import android.text.TextUtils;

import app.callback.ActionDispatcher2;
import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher2;
import app.callbacks3.MultiCallback;
import app.editor.text.TaskDispatcher;
import app.linking.AccountLinkManager;
import authutil.AccountLinker;
import authdata.AuthCredentialHolder;
import app.authresult.AuthErrorMapper;
import authdata.DataRepository;
import app.provider.ProviderRegistry;
import app.provider.RepositoryError;
import app.auth.AuthHandler;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

public final class LinkAccountViewModel extends AuthHandler {
    /**
     * When non-null, this credential is linked to the account as well; when null, only the new
     * credential is used.
     */
    public AuthCredential pendingCredential;
    /**
     * When set, the incoming data must report exactly this email, or the attempt is rejected.
     */
    public String pendingEmail;

    public LinkAccountViewModel(Application app) {
        super(app);
    }

    public final void linkAccount(DataRepository data) {
        if (!data.isSuccessful()) {
            setResult(AuthErrorMapper.forFailure(data.error));
            return;
        }

        String provider = data.getProviderType();
        // TextUtils.equals tolerates a null provider type, which simply falls through to the later
        // checks.
        if (TextUtils.equals(provider, "password") || TextUtils.equals(provider, "phone")) {
            throw new IllegalStateException("This handler cannot be used to link email or phone providers.");
        }

        // If a specific email was expected, check if the provided data matches.
        if (pendingEmail != null && !pendingEmail.equals(data.getEmail())) {
            setResult(AuthErrorMapper.forFailure(new RepositoryError(6)));
            return;
        }

        // Loading is published before any asynchronous call, so observers see progress until a
        // listener posts the final result.
        setResult(AuthErrorMapper.forLoading());
        String providerId = data.getProviderType();

        // A signed-in, non-anonymous user links the pending credential directly.
        if (ProviderRegistry.LINKABLE_PROVIDERS.contains(providerId) && this.pendingCredential != null
                && this.auth.getCurrentUser() != null && !this.auth.getCurrentUser().isAnonymous()) {
            // On success the dispatcher receives the original data; a failure is mapped into an
            // error result.
            this.auth.getCurrentUser()
                    .linkWithCredential(this.pendingCredential)
                    .addOnSuccessListener(new ActionDispatcher2(15, this, data))
                    .addOnFailureListener(e -> setResult(AuthErrorMapper.forFailure(e)));
            return;
        }

        AccountLinkManager linker = AccountLinkManager.getInstance();
        AuthCredential credential = AccountLinker.toCredential(data);
        FirebaseAuth auth = this.auth;
        AuthCredentialHolder credentialHolder = this.credentialHolder;

        if (AccountLinkManager.canUpgradeAnonymous(auth, credentialHolder)) {
            if (pendingCredential == null) {
                // With nothing pending, the new credential alone completes the flow.
                finishWithCredential(credential);
            } else {
                // Both credentials go to the manager together with the shared credential holder.
                linker.linkCredentials(credential, pendingCredential, this.credentialHolder)
                        .addOnSuccessListener(new CallbackDispatcher(16, this, credential))
                        .addOnFailureListener(new MultiCallback(this, 5));
            }
        } else {
            // The sign-in task is chained through a follow-up task, and its completion is handled
            // with the original data.
            this.auth.signInWithCredential(credential)
                    .continueWithTask(new TaskDispatcher(this, 17))
                    .addOnCompleteListener(new CallbackDispatcher2(20, this, data));
        }
    }
}

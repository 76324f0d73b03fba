// Stands in for FirebaseUI Auth's ProviderUtils (firebase-ui-auth is not served): provider lookups
// and the credential a provider's reply signs in with.
package authutil;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.List;

import app.authconfig.AuthConfig;
import authdata.DataRepository;

public final class AccountLinker {
    private AccountLinker() {
    }

    /** The configured provider with this id, or null. */
    public static AuthConfig.ProviderConfig findProvider(String providerId, List<AuthConfig.ProviderConfig> providers) {
        if (providers == null) {
            return null;
        }
        for (AuthConfig.ProviderConfig config : providers) {
            if (config.providerId.equals(providerId)) {
                return config;
            }
        }
        return null;
    }

    /** Smart Lock account type of a provider: google.com maps to Google's account type. */
    public static String toAccountType(String providerId) {
        return "google.com".equals(providerId) ? "https://accounts.google.com" : null;
    }

    /**
     * The provider the email signed in with before (fetchTopProvider). The FirebaseAuth stand-in keeps
     * identities only by credential, so an email is known under the password provider.
     */
    public static Task<String> link(FirebaseAuth auth, Object flowParams, String email) {
        return Tasks.forResult(email == null ? null : "password");
    }

    /** The credential a provider's reply signs in with (ProviderUtils.getAuthCredential). */
    public static AuthCredential toCredential(DataRepository response) {
        // The reply carries no provider token here; the identity is the email it reported.
        if ("facebook.com".equals(response.getProviderType())) {
            return FacebookAuthProvider.getCredential(response.getEmail());
        }
        return GoogleAuthProvider.getCredential(response.getEmail(), null);
    }

    /**
     * The providers the email has signed in with before (fetchSortedProviders): like link, the
     * password provider for a known email, none without one.
     */
    public static Task<List<String>> fetchProviders(FirebaseAuth auth, Object flowParams, String email) {
        return Tasks.forResult(email == null ? java.util.Collections.<String>emptyList()
                : java.util.Collections.singletonList("password"));
    }
}

// Stands in for FirebaseUI Auth's AuthUI provider lists (firebase-ui-auth is not served): the social
// providers whose credential can be linked to an existing account.
package app.provider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ProviderRegistry {
    public static final Set<String> LINKABLE_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com", "apple.com", "microsoft.com", "yahoo.com")));

    private ProviderRegistry() {
    }
}

// Stands in for FirebaseUI Auth's AuthUI (firebase-ui-auth is not served): only its IdpConfig, the
// configuration of one sign-in provider.
package app.authconfig;

public final class AuthConfig {
    private AuthConfig() {
    }

    public static class ProviderConfig {
        public final String providerId;

        public ProviderConfig(String providerId) {
            this.providerId = providerId;
        }
    }
}

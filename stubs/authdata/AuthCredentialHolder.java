// Stands in for FirebaseUI Auth's FlowParameters (firebase-ui-auth is not served): the options the
// sign-in flow was started with.
package authdata;

import java.util.ArrayList;
import java.util.List;

import app.authconfig.AuthConfig;

public class AuthCredentialHolder {
    public List<AuthConfig.ProviderConfig> providers = new ArrayList<>();
    public String emailLink;
    public boolean credentialsEnabled;
    public boolean enableAnonymousUpgrade;

    public boolean isAnonymousUpgradeEnabled() {
        return enableAnonymousUpgrade;
    }
}

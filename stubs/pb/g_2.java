// Stand-in for com.firebase.ui.auth.IdpResponse (FirebaseUI Auth; its firebase-auth is not served),
// under the scrambled name the project uses: f() = getProviderType().
package pb;

public class g_2 {
    private final String providerType;

    public g_2(String providerType) {
        this.providerType = providerType;
    }

    public String f() {
        return providerType;
    }
}

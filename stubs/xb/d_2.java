// Stand-in for com.firebase.ui.auth.util.data.ProviderAvailability (FirebaseUI Auth; its
// firebase-auth is not served), under the scrambled name the project uses: b = whether Facebook
// login is on the class path.
package xb;

public class d_2 {
    public static final boolean b = exists("com.facebook.login.LoginManager");

    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

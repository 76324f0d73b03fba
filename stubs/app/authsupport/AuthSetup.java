// Stand-in for FirebaseUI Auth's internal setup step (firebase-ui-auth needs the unserved
// firebase-auth), under the name the project uses: there is no sign-in service to set up.
package app.authsupport;

import android.content.Context;

public final class AuthSetup {
    public static void init(Context context) {
    }
}

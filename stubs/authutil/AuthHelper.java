// Stands in for FirebaseUI Auth's AuthOperationManager (firebase-ui-auth is not served), under the name
// its copied sign-in lambdas use: initialize(app) makes sure a Firebase app is set up for the flow.
package authutil;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public final class AuthHelper {
    private AuthHelper() {
    }

    /** The app's Firebase instance, set up from its resources if that has not happened yet. */
    public static FirebaseApp initialize(Application app) {
        return FirebaseApp.initializeApp(app);
    }
}

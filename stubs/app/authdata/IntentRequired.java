// Stands in for FirebaseUI Auth's IntentRequiredException (firebase-ui-auth is not served): the next
// step of the flow is a screen, started from intent with requestCode.
package app.authdata;

import android.content.Intent;

public class IntentRequired extends AuthStatus {
    public final Intent intent;

    public IntentRequired(int requestCode, Intent intent) {
        super(requestCode);
        this.intent = intent;
    }
}

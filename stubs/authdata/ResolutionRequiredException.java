// Stands in for FirebaseUI Auth's PendingIntentRequiredException (firebase-ui-auth is not served): an
// error whose resolution is a pending intent the screen has to start.
package authdata;

import android.app.PendingIntent;

import authresult.AuthUiException;

public class ResolutionRequiredException extends AuthUiException {
    public final PendingIntent pendingIntent;

    public ResolutionRequiredException(int requestCode, PendingIntent pendingIntent) {
        super(requestCode, "Pending intent required");
        this.pendingIntent = pendingIntent;
    }
}

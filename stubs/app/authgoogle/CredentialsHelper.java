// Stands in for FirebaseUI Auth's GoogleApiUtils (firebase-ui-auth is not served): the Smart Lock
// credentials client, taken from play-services-auth.
package app.authgoogle;

import android.content.Context;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;

public final class CredentialsHelper {
    private CredentialsHelper() {
    }

    public static CredentialsClient getClient(Context context) {
        return Credentials.getClient(context);
    }
}

// Stands in for FirebaseUI Auth's User (firebase-ui-auth is not served), under the name the email-check
// lambda uses.
package app.authdata;

import android.net.Uri;

public class UserInfo extends authdata.UserProfile {
    public UserInfo(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        super(providerId, email, phoneNumber, name, photoUri);
    }
}

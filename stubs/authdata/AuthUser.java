// Stands in for FirebaseUI Auth's User (firebase-ui-auth is not served), under the name the email-link
// sign-in lambda uses.
package authdata;

import android.net.Uri;

public class AuthUser extends UserProfile {
    public AuthUser(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        super(providerId, email, phoneNumber, name, photoUri);
    }
}

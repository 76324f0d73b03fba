// Stands in for FirebaseUI Auth's User (firebase-ui-auth is not served): the signed-in identity a
// provider reported (provider id, email, phone number, display name, photo).
package authdata;

import android.net.Uri;

public class UserProfile {
    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String name;
    public final Uri photoUri;

    public UserProfile(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
    }
}

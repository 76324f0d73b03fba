// Stands in for FirebaseUI Auth's IdpResponse (firebase-ui-auth is not served), under its own name: the
// same reply as authdata.DataRepository, built from a signed-in identity.
package authui;

import authdata.AuthUser;
import authdata.DataRepository;

public class IdpResponse extends DataRepository {
    public IdpResponse(AuthUser user, boolean newUser) {
        super(user, newUser);
    }

    public static class Builder {
        public final AuthUser user;
        public boolean newUser;

        public Builder(AuthUser user) {
            this.user = user;
        }

        public IdpResponse build() {
            return new IdpResponse(user, newUser);
        }
    }
}

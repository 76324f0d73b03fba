// Stands in for the access-token view the copied facebook-core view-indexing lambda reads (its
// statics are private in the served SDK): the current access token, and the far-future date used
// for tokens that do not expire.
package config;

import java.util.Date;

import com.facebook.AccessToken;

public final class AppConfig {
    /** The date of a token that never expires. */
    public static final Date DEFAULT_DATE = new Date(Long.MAX_VALUE);

    /** The signed-in access token, or null when nobody is signed in. */
    public final AccessToken token;

    public AppConfig(AccessToken token) {
        this.token = token;
    }

    public static final class Builder {
        private Builder() {
        }

        /** The config of the current access token. */
        public static AppConfig build() {
            return new AppConfig(AccessToken.Companion.getCurrentAccessToken());
        }
    }
}

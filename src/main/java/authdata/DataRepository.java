package authdata;

import android.content.Intent;

import authresult.AuthUiException;

/**
 * Reply of the sign-in flow, read from its result intent: the provider used and, when the flow
 * failed, its error (extra "extra_error"); error is null on success.
 */
public class DataRepository {
    public final String providerType;
    public final AuthUiException error;
    /** The identity the provider reported; null when the reply was read from a result intent. */
    public UserProfile user;
    public boolean newUser;

    public DataRepository(String providerType, AuthUiException error) {
        this.providerType = providerType;
        this.error = error;
    }

    /**
     * Returns null when the flow gave back no intent.
     */
    public static DataRepository fromResultIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        return new DataRepository(intent.getStringExtra("extra_provider"), (AuthUiException) intent.getSerializableExtra("extra_error"));
    }

    public DataRepository(UserProfile user, boolean newUser) {
        this(user != null ? user.providerId : null, null);
        this.user = user;
        this.newUser = newUser;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getEmail() {
        return user != null ? user.email : null;
    }

    /**
     * A result intent carrying the error, read back by fromResultIntent. An exception that is not
     * already an AuthUiException is reported as an unknown error (code 0) with its message.
     */
    public static Intent errorIntent(Exception exception) {
        AuthUiException error = exception instanceof AuthUiException ? (AuthUiException) exception
                : new AuthUiException(0, exception.getMessage(), exception);
        return new Intent().putExtra("extra_error", error);
    }

    /** Builds a successful reply for a signed-in identity. */
    public static class Builder {
        public final UserProfile user;
        public boolean newUser;

        public Builder(UserProfile user) {
            this.user = user;
        }

        public DataRepository build() {
            return new DataRepository(user, newUser);
        }
    }
}

package authdata;

import android.content.Intent;

import authresult.AuthUiException;

/**
 * Reply of the sign-in flow, read from its result intent: the provider used and, when the flow
 * failed, its error (extra "extra_error"); error is null on success.
 */
public final class DataRepository {
    public final String providerType;
    public final AuthUiException error;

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
}

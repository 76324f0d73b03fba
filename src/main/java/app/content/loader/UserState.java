/*
 * Shared between UserSyncTask and its caller: it carries the activity and config in, and user
 * holds the synced profile, which is null after a failure.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.model2.UserProfile;

public final class UserState {
    public final Activity activity;
    public UserProfile user;
    public final AppPrefs config;

    public interface UserCallback {
        void onUserLoaded(UserProfile user);
    }

    public UserState(Activity activity, AppPrefs config) {
        this.activity = activity;
        this.config = config;
    }
}

/*
 * Starts a background account sync. fetch clears the last result, builds an AccountSyncTask from
 * this loader, the token, the signup flag and the callback, and runs it on a new thread, so the
 * call returns at once.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.model2.UserProfile;
import payment.AccountSyncTask;

public final class AssetLoader {
    public final Activity activity;
    public final AppPrefs client;
    public UserProfile result;

    public interface ResultCallback {
        void onResult(UserProfile profile);
    }

    public AssetLoader(Activity activity, AppPrefs client) {
        this.activity = activity;
        this.client = client;
    }

    public final void fetch(String accessToken, boolean isSignup, final ResultCallback callback) {
        // Cleared before the thread starts, so a value from an earlier fetch is not left in place
        // while this one runs.
        result = null;

        Runnable task = new AccountSyncTask(this, accessToken, isSignup, callback, 1);

        Thread thread = new Thread(task);
        thread.start();
    }
}

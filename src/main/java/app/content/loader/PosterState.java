/*
 * Holds the activity and config for a poster load, plus a result path that starts null and a ready
 * flag that starts false.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;

public final class PosterState {
    public final Activity activity;
    public final AppPrefs config;
    public String path = null;
    public boolean ready = false;

    public interface PosterCallback {
    }

    public PosterState(Activity activity, AppPrefs config) {
        this.activity = activity;
        this.config = config;
    }
}

/*
 * Shared between ProfileUpdateTask and its UI-thread follow-up: it carries the activity and config
 * in, and user holds the parsed profile or null.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.model2.UserProfile;

import com.norriza.art.activities.FixedTempListActivity;

public final class TempListState {
    public final Activity activity;
    public UserProfile user;
    public final AppPrefs config;

    public TempListState(FixedTempListActivity fixedTempListActivity, AppPrefs config) {
        this.activity = fixedTempListActivity;
        this.config = config;
    }
    public interface TempListCallback {}

}

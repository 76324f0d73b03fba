/*
 * Result handler for the fixed template list that repeats a premium-checked launch of the stored
 * class when a result comes back and the app config exists.
 */
package app.callbacks;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.FixedTempListActivity;

import ka.ActivityLauncher;

public final class LanreZoResultCallback implements ActivityLauncher.ResultCallback {

    public final FixedTempListActivity activity;
    public final Class<?> resultClass;
    public final String action;
    public final boolean flag;

    public LanreZoResultCallback(FixedTempListActivity activity, Class<?> resultClass, boolean flag) {
        this.activity = activity;
        // action is always null here, so the repeated launch passes a null action along with the
        // stored class and flag.
        this.action = null;
        this.resultClass = resultClass;
        this.flag = flag;
    }

    @Override
    public void onResult(Object result) {
        // retry the launch when a config is present
        if (CraftyApp.getConfig(activity.activity) != null)
        activity.launchWithPremiumCheck(action, resultClass, flag);
    }
}

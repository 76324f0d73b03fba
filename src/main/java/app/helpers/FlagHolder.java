package app.helpers;

import ui.activity.BaseActivity;

/**
 * Answer of the "may this order still be edited" check (app.callbacks4.DispatchRunnable 3).
 */
public final class FlagHolder {
    public final BaseActivity activity;
    public boolean flag = false;

    public FlagHolder(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives the answer on the UI thread (app.dispatch2.TaskRunnable 8).
     */
    public interface FlagCallback {
    }
}

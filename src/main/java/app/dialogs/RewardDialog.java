package app.dialogs;

import com.norriza.art.activities.BaseActivity;

import app.listeners.ConfirmCallback2;

/**
 * The "Watch" dialog that offers a rewarded ad to unlock something.
 */
public final class RewardDialog {

    private RewardDialog() {
    }

    public static void show(BaseActivity activity, String title, String message, ConfirmCallback2 callback) {
        DialogUtils.showWatchAlertDialog(activity, title, message, callback);
    }
}

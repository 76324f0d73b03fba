package app.dialogs;

import android.app.Activity;

import com.norriza.art.activities.BaseActivity;

import app.listeners.ConfirmCallback;
import app.listeners.ConfirmCallback2;

/**
 * The alert and watermark dialogs under the name the shared listeners call them by; both are the
 * ones DialogUtils shows.
 */
public final class AlertDialogs {

    private AlertDialogs() {
    }

    public static void showAlertDialog(Activity activity, String title, String message, String positiveButtonText,
            String negativeButtonText, ConfirmCallback2 callback) {
        DialogUtils.showAlertDialog(activity, title, message, positiveButtonText, negativeButtonText, callback);
    }

    public static void showWatermarkDialog(BaseActivity activity, ConfirmCallback callback) {
        DialogUtils.showWatermarkDialog(activity, callback);
    }
}

/*
 * Handles the return from the premium screen on the template preview: a subscribed user gets the
 * template opened with openTemplate(false, true); otherwise, unless ads are disabled, a "Watch"
 * dialog offers to unlock it through CallbackDispatcher3 17. onClick closes the preview.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;

import app.callbacks4.CallbackDispatcher3;
import app.dialogs.DialogUtils;
import app.listeners.ConfirmCallback2;
import ka.ActivityLauncher;
import app.util.ThreadUtils;
import com.norriza.art.activities.PreviewTemplateActivity;

public final class PreviewTemplatePremiumListener implements ActivityLauncher.ResultCallback, ConfirmCallback2 {
    public final PreviewTemplateActivity activity;

    public PreviewTemplatePremiumListener(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult dresult = (ActivityResult) obj;
        int state = PreviewTemplateActivity.NONE;
        PreviewTemplateActivity activity = this.activity;
        // The result code and data are ignored; subscription status alone decides what happens.
        if (ThreadUtils.isSubscribed(activity.activity)) {
            activity.openTemplate(false, true);
        } else if (!ThreadUtils.isAdsDisabled(activity.activity)) {
            DialogUtils.showWatchAlertDialog(activity.activity, "Premium Template", "Click \"Watch\" to unlock the template.", new CallbackDispatcher3(activity, 17));
        }
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}

/*
 * Two callbacks for the template preview screen: a confirm result of true opens the template with
 * openTemplate(true, true) and false changes nothing, while onClick closes the screen.
 */
package app.callbacks;

import app.ads.RewardVideoAdManager;
import app.listeners.ConfirmCallback2;
import com.norriza.art.activities.PreviewTemplateActivity;

public final class PreviewTemplateListener implements ConfirmCallback2, RewardVideoAdManager.RewardCallback {
    public final PreviewTemplateActivity activity;

    public PreviewTemplateListener(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean dresult) {
        int state = PreviewTemplateActivity.NONE;
        PreviewTemplateActivity activity = this.activity;
        if (dresult) {
            activity.openTemplate(true, true);
        } else {
            // A false result leaves the preview open and unchanged.
            activity.getClass();
        }
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}

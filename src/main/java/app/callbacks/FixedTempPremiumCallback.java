/*
 * Receives the outcome of a rewarded video for a premium template: a completed view starts the
 * target activity with the template name through startActivityWithAction, and an unfinished one
 * starts nothing.
 */
package app.callbacks;

import app.ads.RewardVideoAdManager;
import com.norriza.art.activities.FixedTempListActivity;

public final class FixedTempPremiumCallback implements RewardVideoAdManager.RewardCallback {
    public final FixedTempListActivity activity;
    public final String templateName;
    /**
     * The activity class to open once the reward is earned, paired with templateName as its
     * argument.
     */
    public final Class targetClass;

    public FixedTempPremiumCallback(FixedTempListActivity activity, String templateName, Class targetClass) {
        this.activity = activity;
        this.templateName = templateName;
        this.targetClass = targetClass;
    }

    @Override
    public final void onResult(boolean completed) {
        int flag = FixedTempListActivity.defaultFlag;
        FixedTempListActivity fixedTempListActivity = this.activity;
        if (completed) {
            fixedTempListActivity.startActivityWithAction(this.targetClass, this.templateName);
        } else {
            fixedTempListActivity.getClass();
        }
    }
}

/*
 * Runs after an interstitial ad step on the save screen, by actionType: 0 continues the save flow
 * through continueAfterAd, and any other value shares the first saved image with the configured
 * share message and config name.
 */
package app.callbacks;

import app.access.ShareUtils;
import app.ads.InterstitialAdManager;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.SaveImageActivity;

public final class SaveImageAdListener implements InterstitialAdManager.OnAdLoadedListener {
    public final int actionType;
    public final SaveImageActivity activity;

    public SaveImageAdListener(SaveImageActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        int actionType = this.actionType;
        SaveImageActivity activity = this.activity;
        switch (actionType) {
            case 0:
                SaveImageActivity.continueAfterAd(activity);
                return;
            default:
                int state = SaveImageActivity.NONE;
                // Only the first entry of imagePaths is shared; an empty list throws
                // IndexOutOfBoundsException.
                ShareUtils.shareFile(activity.activity, activity.imagePaths.get(0), false, activity.activity.helper.getImgShareMsg(), CraftyApp.getConfigName(activity.activity));
                return;
        }
    }
}

/*
 * Reacts to the full-screen phase of a Google rewarded ad. The manager's dialog is dismissed once
 * the ad shows or fails to show, and the RewardCallback gets one boolean result on each of the two
 * ending paths. On dismissal the result is the manager's shared rewarded flag. On a show failure
 * the result depends on network availability, not on the ad.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.access.NetworkUtils;
import app.files.FileUtils;

public final class FullScreenRewardCallback extends FullScreenContentCallback {
    public final RewardVideoAdManager loader;
    public final RewardVideoAdManager.RewardCallback callback;
    public final Activity activity;

    public FullScreenRewardCallback(Activity activity, RewardVideoAdManager.RewardCallback callback, RewardVideoAdManager rewardVideoAdManager) {
        this.loader = rewardVideoAdManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RewardVideoAdManager rewardVideoAdManager = this.loader;
        // A false flag at dismissal means the user left before earning the reward, so a short
        // toast reports it before the false result is passed on.
        if (!rewardVideoAdManager.rewarded) {
            Toast.makeText(this.activity, "Canceled!", 0).show();
        }
        this.callback.onResult(rewardVideoAdManager.rewarded);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardVideoAdManager rewardVideoAdManager = this.loader;
        rewardVideoAdManager.dismissDialog();
        // With a connection the reward is granted even though the ad was not shown
        if (NetworkUtils.isNetworkAvailable(rewardVideoAdManager.context)) {
            this.callback.onResult(true);
            FileUtils.handleAdFallback(this.activity, rewardVideoAdManager.placementId);
            return;
        }
        // Without a connection the caller gets false, and a short failure toast is shown.
        this.callback.onResult(false);
        Toast.makeText(this.activity, "Failed To Load Ad!", 0).show();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.loader.dismissDialog();
    }
}

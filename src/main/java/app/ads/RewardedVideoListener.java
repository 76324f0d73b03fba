/*
 * Listener for a Facebook rewarded video that shows the video on load and reports the outcome
 * through RewardCallback. Completion sets manager.rewarded, and closing reports that flag. A load
 * error while online reports true and calls FileUtils.handleAdFailure; offline it reports false
 * and shows a toast. Because rewarded lives on the shared manager, its value at close time decides
 * the result.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import app.access.NetworkUtils;
import app.files.FileUtils;

public class RewardedVideoListener implements RewardedVideoAdListener {
    public final RewardVideoAdManager manager;
    public final RewardVideoAdManager.RewardCallback callback;
    public final Activity activity;
    public final RewardedVideoAd rewardedAd;

    public RewardedVideoListener(Activity activity, RewardVideoAdManager.RewardCallback callback,RewardVideoAdManager rewardVideoAdManager, RewardedVideoAd rewardedAd) {
        this.manager = rewardVideoAdManager;
        this.callback = callback;
        this.activity = activity;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.manager.dismissDialog();
        // Shown immediately; there is no separate show step for this ad.
        this.rewardedAd.show();

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        this.manager.dismissDialog();

        // Checks the network with the manager's context instead of the activity; either way the
        // result is only whether a connection is available.
        if (NetworkUtils.isNetworkAvailable(this.manager.context)) {

            // As in RewardedAdLoader, a failure while online is reported as a success.
            this.callback.onResult(true);
            FileUtils.handleAdFailure(this.activity, this.manager.placementId);
        } else {
            this.callback.onResult(false);
            Toast.makeText(this.activity, "Failed To Load Ad!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedVideoClosed() {

        // When the video closes before onRewardedVideoCompleted has run, rewarded is still false
        // and the user sees "Canceled!".
        if (!this.manager.rewarded) {
            Toast.makeText(activity, "Canceled!", Toast.LENGTH_SHORT).show();
        }

        // Reports true only if completion was recorded, for example when the user watches to the
        // end and then closes.
        this.callback.onResult(this.manager.rewarded);
    }

    @Override
    public void onRewardedVideoCompleted() {

        // Records the reward on the shared manager so the close handler can read it.
        this.manager.rewarded = true;
    }
}

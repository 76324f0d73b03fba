/*
 * Handles a Facebook rewarded video for a RewardVideoAdManager. When the video loads it is shown
 * at once, and a load error switches to loading a Google rewarded ad. When the video closes, the
 * outcome is reported from the manager's shared rewarded flag. Only the completion callback sets
 * that flag to true, so completion must come before close for a reward to count.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.norriza.art.activities.BaseActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class FacebookRewardListener implements RewardedVideoAdListener {
    public final RewardVideoAdManager loader;
    public final Activity activity;
    public final RewardVideoAdManager.RewardCallback callback;
    public final RewardedVideoAd rewardedVideoAd;

    public FacebookRewardListener(BaseActivity baseActivity, RewardVideoAdManager.RewardCallback callback, RewardVideoAdManager rewardVideoAdManager, RewardedVideoAd rewardedVideoAd) {
        this.loader = rewardVideoAdManager;
        this.activity = baseActivity;
        this.callback = callback;
        this.rewardedVideoAd = rewardedVideoAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The waiting dialog is dismissed before the video takes the screen.
        this.loader.dismissDialog();
        this.rewardedVideoAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        RewardVideoAdManager rewardVideoAdManager = this.loader;
        // Falls back to the Google rewarded unit from the manager's config, passing on the same
        // activity, callback and manager.
        RewardedAd.load(rewardVideoAdManager.context, rewardVideoAdManager.config.amReward, new AdManagerAdRequest.Builder().build(), new RewardedAdLoader(this.activity, this.callback, this.loader));
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onRewardedVideoClosed() {
        RewardVideoAdManager rewardVideoAdManager = this.loader;
        // Closing without completion leaves rewarded false, so a short cancel toast is shown
        // (duration 0 is LENGTH_SHORT).
        if (!rewardVideoAdManager.rewarded) {
            Toast.makeText(this.activity, "Canceled!", 0).show();
        }
        this.callback.onResult(rewardVideoAdManager.rewarded);
    }

    @Override
    public final void onRewardedVideoCompleted() {
        this.loader.rewarded = true;
    }
}

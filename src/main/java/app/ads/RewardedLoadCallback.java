/*
 * Handles the result of a Google rewarded ad load for a RewardVideoAdManager. A loaded ad gets a
 * FullScreenRewardCallback for its show phase and is shown at once in the stored activity. A
 * failed load switches to a Facebook rewarded video built from the manager's fbReward placement,
 * and its events go to a RewardedVideoListener.
 */
package app.ads;

import android.app.Activity;

import com.norriza.art.activities.BaseActivity;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.callbacks4.CallbackDispatcher;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardVideoAdManager loader;
    public final Activity activity;
    public final RewardVideoAdManager.RewardCallback callback;

    public RewardedLoadCallback(BaseActivity baseActivity, RewardVideoAdManager.RewardCallback callback, RewardVideoAdManager rewardVideoAdManager) {
        this.loader = rewardVideoAdManager;
        this.activity = baseActivity;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Fall back to the Facebook rewarded video
        RewardVideoAdManager rewardVideoAdManager = this.loader;
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(rewardVideoAdManager.context, rewardVideoAdManager.config.fbReward);
        // The listener receives the same activity, callback and manager, so the result still
        // reaches the same RewardCallback.
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new RewardedVideoListener(this.activity, this.callback, this.loader, rewardedVideoAd)).build());
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // The content callback is set before show so the dismissal and show-failure events reach
        // it.
        rewardedAd.setFullScreenContentCallback(new FullScreenRewardCallback(this.activity, this.callback, this.loader));
        rewardedAd.show(this.activity, new CallbackDispatcher(this.loader, 5));
    }
}

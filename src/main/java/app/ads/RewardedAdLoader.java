/*
 * AdMob rewarded-ad load callback. On success it shows the ad at once, with
 * FullScreenRewardCallback handling the full-screen events and CallbackDispatcher receiving the
 * reward. On failure, network availability decides the result. With a connection the caller gets
 * true and FileUtils.handleAdFailure runs with the manager's placementId. Without one the caller
 * gets false and a toast.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.access.NetworkUtils;
import app.callbacks4.CallbackDispatcher;
import app.files.FileUtils;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final RewardVideoAdManager manager;
    public final Activity activity;
    public final RewardVideoAdManager.RewardCallback callback;


    public RewardedAdLoader( Activity activity, RewardVideoAdManager.RewardCallback callback,RewardVideoAdManager rewardVideoAdManager) {
        this.manager = rewardVideoAdManager;
        this.activity = activity;
        this.callback = callback;

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.dismissDialog();

        // Separates an ad that simply failed from a device that is offline: only the offline case
        // reports false.
        if (NetworkUtils.isNetworkAvailable(activity)) {

            // A load failure while online still reports true, so the caller proceeds as if the
            // reward had been granted.
            this.callback.onResult(true);
            FileUtils.handleAdFailure(activity, this.manager.placementId);
        } else {
            this.callback.onResult(false);
            Toast.makeText(activity, "Failed To Load Ad!", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // Registered before show() so that full-screen events during display reach this handler.
        rewardedAd.setFullScreenContentCallback(new FullScreenRewardCallback(this.activity, this.callback,this.manager));
        rewardedAd.show(this.activity, new CallbackDispatcher(this.manager,5));

    }
}

/*
 * AdMob interstitial load callback that closes the loading dialog and then either shows the ad or,
 * on failure, lets the caller continue at once. The caller's callback is passed on to
 * InterstitialDismissCallback, which fires it after the ad closes.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdLoader extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final InterstitialAdManager.OnAdLoadedListener callback;

    public InterstitialAdLoader(InterstitialAdManager interstitialAdManager, Activity activity, InterstitialAdManager.OnAdLoadedListener onAdLoadedListener) {
        this.manager = interstitialAdManager;
        this.activity = activity;
        this.callback = onAdLoadedListener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.dismissDialog();

        // The caller continues without an ad; the error itself is not passed on.
        this.callback.onAdLoaded();

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.manager.dismissDialog();

        // Attached before show() so the dismiss or show-failure events reach the caller's
        // callback.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(callback));

        interstitialAd.show(activity);
    }
}

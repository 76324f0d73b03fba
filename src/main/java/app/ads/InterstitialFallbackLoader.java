/*
 * AdMob interstitial load callback that falls back to a Facebook interstitial when AdMob fails. On
 * success it behaves like InterstitialAdLoader: it closes the dialog and shows the ad with an
 * InterstitialDismissCallback. On failure it re-checks premium status and config before trying the
 * second network.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialFallbackLoader extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final InterstitialAdManager.OnAdLoadedListener callback;

    public InterstitialFallbackLoader(InterstitialAdManager interstitialAdManager, Activity activity, InterstitialAdManager.OnAdLoadedListener onAdLoadedListener) {
        this.manager = interstitialAdManager;
        this.activity = activity;
        this.callback = onAdLoadedListener;
    }

    // When AdMob fails, tries a Facebook interstitial unless ads are off for this user
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdManager interstitialAdManager = this.manager;

        // Premium status is read again at failure time rather than taken from the earlier request.
        boolean premiumUser = interstitialAdManager.subscription.isPremiumUser();

        // Any one of these conditions skips the fallback. For example, a premium user, or a config
        // with interstitialAdEnable false, goes straight to the callback.
        if (premiumUser || interstitialAdManager.adConfig == null || !interstitialAdManager.adConfig.adsEnable || !interstitialAdManager.adConfig.interstitialAdEnable) {
            // Resumes the caller without trying the second network.
            callback.onAdLoaded();

        } else {

            // Creates the fallback ad with the fbInterstitial placement from the same config that
            // was checked above.
            InterstitialAd interstitialAd = new InterstitialAd(interstitialAdManager.context, interstitialAdManager.adConfig.fbInterstitial);
            FacebookInterstitialListener listener = new FacebookInterstitialListener(interstitialAdManager, callback, interstitialAd);
            // From here FacebookInterstitialListener closes the dialog and calls the caller's
            // callback on error or dismissal.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        this.manager.dismissDialog();

        // Attached before show() so the caller resumes when the ad closes or fails to show.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(callback));

        interstitialAd.show(this.activity);
    }
}

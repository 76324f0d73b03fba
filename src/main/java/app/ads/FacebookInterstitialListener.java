/*
 * Listener for a Facebook interstitial, used when the AdMob request fails. It shows the ad as soon
 * as it loads. It then reports back through OnAdLoadedListener when the flow ends, whether by
 * error or by dismissal. In this flow onAdLoaded signals that the ad step is finished, not that an
 * ad arrived.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;

    public final InterstitialAdManager.OnAdLoadedListener callback;

    public final InterstitialAd ad;

    public FacebookInterstitialListener(InterstitialAdManager interstitialAdManager, InterstitialAdManager.OnAdLoadedListener onAdLoadedListener, InterstitialAd interstitialAd) {
        this.manager = interstitialAdManager;
        this.callback = onAdLoadedListener;
        this.ad = interstitialAd;
    }

    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // The loading dialog is closed before showing so it does not remain over the ad.
        this.manager.dismissDialog();
        this.ad.show();
    }

    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        this.manager.dismissDialog();
        // A load error still calls onAdLoaded, so the caller carries on as if the ad step finished
        // normally.
        this.callback.onAdLoaded();
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal sends the same signal as an error, so the caller cannot tell which of the two
        // happened.
        this.callback.onAdLoaded();

    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onLoggingImpression(Ad ad) {
    }
}

package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Facebook interstitial listener that falls back to an AdMob interstitial when Facebook fails.
 */
public class FacebookFallbackListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;

    public final InterstitialAdManager.OnAdLoadedListener callback;
    public final Activity activity;
    public final InterstitialAd ad;

    public FacebookFallbackListener(InterstitialAdManager interstitialAdManager, InterstitialAdManager.OnAdLoadedListener onAdLoadedListener, Activity activity, InterstitialAd interstitialAd) {
        this.manager = interstitialAdManager;
        this.callback = onAdLoadedListener;
        this.activity = activity;
        this.ad = interstitialAd;
    }

    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The loading dialog is closed before the ad is shown.
        this.manager.dismissDialog();
        this.ad.show();
    }

    // When Facebook fails, tries an AdMob interstitial unless ads are off for this user
    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        InterstitialAdManager interstitialAdManager = this.manager;

        boolean premiumUser = interstitialAdManager.subscription.isPremiumUser();
        // The loading dialog stays up during the fallback. InterstitialAdLoader closes it on
        // either outcome; with ads off, the caller resumes at once.
        if ((premiumUser || interstitialAdManager.adConfig == null || !interstitialAdManager.adConfig.adsEnable || !interstitialAdManager.adConfig.interstitialAdEnable)) {
            this.callback.onAdLoaded();
        } else {

            // InterstitialAdLoader has no fallback of its own, so a failed AdMob load ends the
            // chain instead of going back to Facebook.
            InterstitialAdLoader interstitialAdLoadCallback = new InterstitialAdLoader(interstitialAdManager, this.activity, this.callback);
            AdRequest build = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(interstitialAdManager.context, interstitialAdManager.adConfig.amInterstitial, build, interstitialAdLoadCallback);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The caller resumes only after dismissal; displaying the ad does not resume it.
        this.callback.onAdLoaded();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

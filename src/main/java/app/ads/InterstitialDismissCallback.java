/*
 * Resumes the caller's flow once a shown interstitial ends, whether the user dismissed it or it
 * failed to show. The impression and shown events only forward to the base class.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissCallback extends FullScreenContentCallback {

    public final InterstitialAdManager.OnAdLoadedListener callback;

    public InterstitialDismissCallback(InterstitialAdManager.OnAdLoadedListener onAdLoadedListener) {
        this.callback = onAdLoadedListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Here onAdLoaded means the ad flow is over; the caller proceeds after the user closes the
        // ad.
        this.callback.onAdLoaded();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Failing to show also resumes the caller, so the flow does not stall on an ad that will
        // not appear.
        this.callback.onAdLoaded();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}

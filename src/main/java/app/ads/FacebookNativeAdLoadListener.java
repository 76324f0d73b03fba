/*
 * Renders a Facebook Audience Network native ad into the container once it loads; this is the
 * fallback after an AdMob native ad has failed. The helper's callback gets onAdLoaded whether the
 * ad loads or fails, so the caller continues either way. On failure the container is left
 * untouched.
 */
package app.ads;

import android.widget.RelativeLayout;

import app.callbacks4.CallbackDispatcher3;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FacebookNativeAdLoadListener implements NativeAdListener {
    public final NativeAdHelper helper;
    public final NativeAd ad;
    public final RelativeLayout container;

    public FacebookNativeAdLoadListener(RelativeLayout container, NativeAdHelper helper, NativeAd ad) {
        this.helper = helper;
        this.ad = ad;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failure reports onAdLoaded as well, so the callback alone does not tell a shown ad
        // from none.
        if (helper.callback != null) {
            ((CallbackDispatcher3) helper.callback).onAdLoaded();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (this.ad != ad) {
            return;
        }

        container.removeAllViews();

        // Create native UI using the ad metadata.
        NativeAdHelper.renderFacebookAd(container, helper, this.ad);
        if (helper.callback != null) {
            ((CallbackDispatcher3) helper.callback).onAdLoaded();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}

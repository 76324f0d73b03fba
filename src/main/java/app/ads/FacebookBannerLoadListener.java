/*
 * Renders a Facebook Audience Network native banner ad into the container once it loads; this is
 * the last step after an AdMob banner has failed. Errors and all other events are ignored.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public final class FacebookBannerLoadListener implements NativeAdListener {
    public final AdBannerRenderer helper;
    public final NativeBannerAd ad;
    public final RelativeLayout container;

    public FacebookBannerLoadListener(RelativeLayout container, AdBannerRenderer helper, NativeBannerAd ad) {
        this.helper = helper;
        this.ad = ad;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad this listener was built with is rendered.
        if (this.ad != ad) {
            return;
        }

        // Emptied first because renderBannerAd only appends.
        container.removeAllViews();

        // Create native UI using the ad metadata.
        AdBannerRenderer.renderBannerAd(helper, helper.context, this.ad, container);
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

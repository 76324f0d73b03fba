/*
 * Listens for a Facebook Audience Network native banner ad and falls back to AdMob when it fails.
 * On success it clears the container and renders the ad through AdBannerRenderer.renderBannerAd.
 * On error it builds an AdLoader for adConfig.amNativeBanner. Ads loaded there go to
 * ActionDispatcher2, and failures go to EmptyAdListener, which ends the chain.
 */
package app.ads;

import android.widget.RelativeLayout;

import app.callback.ActionDispatcher2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class FacebookBannerAdErrorListener implements NativeAdListener {
    public final AdBannerRenderer helper;
    public final RelativeLayout container;
    public final NativeBannerAd ad;

    public FacebookBannerAdErrorListener(RelativeLayout container, AdBannerRenderer helper, NativeBannerAd ad) {
        this.helper = helper;
        this.container = container;
        this.ad = ad;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Try an AdMob native ad instead
        String adUrl = helper.adConfig.amNativeBanner;
        AdLoader.Builder builder = new AdLoader.Builder(helper.context, adUrl);
        builder.forNativeAd(new ActionDispatcher2(5, helper, container));
        // Video in the fallback ad starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new EmptyAdListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one this listener was created with.
        if (this.ad != ad) {
            return;
        }

        // Cleared because renderBannerAd appends its view without removing earlier ones.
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

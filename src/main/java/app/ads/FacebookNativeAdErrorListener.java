/*
 * Handles a Facebook Audience Network native ad that is tried first, with AdMob as the fallback.
 * On load it renders the ad through NativeAdHelper.renderFacebookAd and then signals the helper's
 * callback. On error it requests an AdMob native ad for adConfig.amNative. A loaded AdMob ad goes
 * to CallbackDispatcher2. If that load also fails, AdmobFallbackListener signals the callback
 * instead.
 */
package app.ads;

import android.widget.RelativeLayout;

import app.callback.CallbackDispatcher2;
import app.callbacks4.CallbackDispatcher3;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class FacebookNativeAdErrorListener implements NativeAdListener {
    public final NativeAdHelper helper;
    public final RelativeLayout container;
    public final NativeAd ad;

    public FacebookNativeAdErrorListener(RelativeLayout container, NativeAdHelper helper, NativeAd ad) {
        this.helper = helper;
        this.container = container;
        this.ad = ad;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Try an AdMob native ad instead
        String adUrl = helper.adConfig.amNative;
        AdLoader.Builder builder = new AdLoader.Builder(helper.context, adUrl);
        // CallbackDispatcher2 receives the helper and container to use with the loaded AdMob ad.
        builder.forNativeAd(new CallbackDispatcher2(4, helper, container));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdmobFallbackListener(helper)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one this listener holds.
        if (this.ad != ad) {
            return;
        }

        container.removeAllViews();

        // Create native UI using the ad metadata.
        NativeAdHelper.renderFacebookAd(container, helper, this.ad);
        // NativeAdHelper's constructor assigns callback from a CallbackDispatcher3, so this cast
        // holds whenever the field is non-null.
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

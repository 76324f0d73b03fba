/*
 * Fills a RelativeLayout with a Facebook native ad once that exact ad loads. If the Facebook load
 * fails, NativeAdLoader fills the same layout with a Google native ad instead.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class LayoutNativeAdListener implements NativeAdListener {
    public final NativeAdLoader loader;
    public final RelativeLayout container;
    public final NativeAd nativeAd;

    public LayoutNativeAdListener(RelativeLayout relativeLayout, NativeAdLoader nativeAdLoader, NativeAd nativeAd) {
        this.loader = nativeAdLoader;
        this.container = relativeLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Callbacks for any other Ad instance are ignored, so only this listener's own ad is
        // rendered.
        if (this.nativeAd != ad) {
            return;
        }
        // Cleared first because renderNativeAd adds its view without removing old ones.
        this.container.removeAllViews();
        NativeAdLoader.renderNativeAd(this.container, this.loader, this.nativeAd);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        NativeAdLoader.loadNativeAd(this.loader, this.container);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}

/*
 * Same flow as for a plain layout, but built around a CraftyRecyclerNativeAdView container. A
 * matching Facebook native ad is rendered into it, and a Facebook error triggers a Google native
 * ad load into it.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.bit.ads.views.CraftyRecyclerNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class RecyclerNativeAdListener implements NativeAdListener {
    public final NativeAdLoader loader;
    public final RelativeLayout container;
    public final NativeAd nativeAd;

    /**
     * The recycler ad view is stored as a plain RelativeLayout, the type that NativeAdLoader's
     * methods take.
     */
    public RecyclerNativeAdListener(CraftyRecyclerNativeAdView relativeLayout, NativeAdLoader nativeAdLoader, NativeAd nativeAd) {
        this.loader = nativeAdLoader;
        this.container = relativeLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Load events for other ad objects are ignored.
        if (this.nativeAd != ad) {
            return;
        }
        // Cleared because renderNativeAd only appends.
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

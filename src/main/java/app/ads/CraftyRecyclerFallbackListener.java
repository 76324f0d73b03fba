/*
 * When an AdMob native ad fails to load, this AdMob listener requests a Facebook Audience Network
 * native ad, using adConfig.fbNativeRecycler as the placement ID. It hands rendering to
 * LayoutNativeAdListener with the same container.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.bit.ads.views.CraftyRecyclerNativeAdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class CraftyRecyclerFallbackListener extends AdListener {
    public final NativeAdLoader helper;
    public final RelativeLayout container;

    public CraftyRecyclerFallbackListener(NativeAdLoader helper, CraftyRecyclerNativeAdView container) {
        this.helper = helper;
        // Stored as a RelativeLayout, so CraftyRecyclerNativeAdView must extend RelativeLayout for
        // this assignment to compile.
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String adUrl = helper.adConfig.fbNativeRecycler;
        NativeAd ad = new NativeAd(helper.context, adUrl);
        // Create a native ad listener
        LayoutNativeAdListener nativeAdListener = new LayoutNativeAdListener(container, helper, ad);
        // Request an ad
        ad.loadAd(
                ad.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
}

/*
 * When an AdMob native banner fails, this AdMob listener requests a Facebook Audience Network
 * native banner from adConfig.fbNativeBanner. FacebookBannerLoadListener renders it into the same
 * container. That listener ignores errors, so a second failure leaves the container unchanged.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class FacebookBannerFallbackListener extends AdListener {
    public final AdBannerRenderer helper;
    public final RelativeLayout container;

    public FacebookBannerFallbackListener(AdBannerRenderer helper, RelativeLayout container) {
        this.helper = helper;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String adUrl = helper.adConfig.fbNativeBanner;
        NativeBannerAd ad = new NativeBannerAd(helper.context, adUrl);
        // Create a native ad listener
        FacebookBannerLoadListener nativeAdListener = new FacebookBannerLoadListener(container, helper, ad);
        // Request an ad
        ad.loadAd(
                ad.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
}

/*
 * When an AdMob native ad fails, this AdMob listener requests a Facebook Audience Network native
 * ad from adConfig.fbNativeFull. It passes the ad to FacebookNativeAdLoadListener, which renders
 * into the same container and signals the helper's callback on load or failure.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class FacebookNativeFallbackListener extends AdListener {
    public final NativeAdHelper helper;
    public final RelativeLayout container;

    public FacebookNativeFallbackListener(NativeAdHelper helper, RelativeLayout container) {
        this.helper = helper;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String adUrl = helper.adConfig.fbNativeFull;
        NativeAd ad = new NativeAd(helper.context, adUrl);
        // Create a native ad listener
        FacebookNativeAdLoadListener nativeAdListener = new FacebookNativeAdLoadListener(container, helper, ad);
        // Request an ad
        ad.loadAd(
                ad.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
}

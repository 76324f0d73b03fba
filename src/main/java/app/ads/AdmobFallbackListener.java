/*
 * Ends the AdMob step of the native ad chain on failure by calling onAdLoaded on the helper's
 * callback, if one is set, so the caller continues without an ad.
 */
package app.ads;

import app.callbacks4.CallbackDispatcher3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobFallbackListener extends AdListener {
    public final NativeAdHelper helper;

    public AdmobFallbackListener(NativeAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (helper.callback != null) {
            ((CallbackDispatcher3) helper.callback).onAdLoaded();
        }
    }
}

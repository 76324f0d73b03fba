/*
 * Full-screen callback for a shown app-open ad that returns the ad slot to AppOpenAdManager so the
 * next ad can be requested.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.handlers.AppOpenHandler;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final AppOpenAdManager.AppOpenCallback callback;

    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager, AppOpenHandler appOpenHandler) {
        this.manager = appOpenAdManager;
        this.callback = appOpenHandler;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing must come first: loadAd returns early while appOpenAd is non-null, so without
        // this the reload below would do nothing.
        this.manager.appOpenAd = null;


        this.manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad is dropped but no reload starts here; the next loadAd call from elsewhere will
        // request one.
        this.manager.appOpenAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

/*
 * Preloads one app-open ad and keeps it in appOpenAd so it can be shown later. The constructor
 * starts the first load. loadAd returns without a request when the user is premium, when config is
 * null, when ads or app-open ads are disabled, or when an ad is already held. The load callback
 * either stores the ad or sets loadFailed. AppOpenFullScreenCallback clears appOpenAd after
 * display so that a later loadAd call fetches a fresh ad.
 */
package app.ads;

import android.content.Context;

import com.bit.MainApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.AdConfig;
import app.premium.PremiumPrefs;

public class AppOpenAdManager {
    public final AdConfig config;
    public final Context context;

    public AppOpenAd appOpenAd;
    public boolean loadFailed;

    public final PremiumPrefs adGate;

    public AppOpenAdManager(MainApplication application, AdConfig config) {
        appOpenAd = null;
        this.loadFailed = false;
        this.context = application;
        this.config = config;
        this.adGate = new PremiumPrefs(application);
        // Runs last, after every field loadAd reads has been assigned.
        this.loadAd();
    }


    public void loadAd() {

        // Each check returns early, so no ad request is made while any gate fails.
        if (this.adGate.isPremiumUser()) {

            return;
        }

        if (this.config == null) {
            return;
        }
        if (!this.config.adsEnable) {
            return;
        }
        if (!this.config.appOpenEnable) {
            return;
        }
        // Only one ad is held at a time; a held ad blocks new requests until something sets this
        // field back to null.
        if (this.appOpenAd != null) {
            return;
        }
        AdRequest build = new AdRequest.Builder().build();


        String amAppOpen = this.config.amAppOpen;


        AppOpenAd.load(this.context, amAppOpen, build, 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppOpenAdManager.this.loadFailed = true;
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Stores the ad for later display; a later loadAd call returns early until this is
                // cleared again.
                AppOpenAdManager.this.appOpenAd = ad;
            }
        });
    }

    public interface AppOpenCallback {
    }
}

/*
 * Decides whether an interstitial ad should be shown and starts loading it. The show methods call
 * the listener at once for premium users, when ads are disabled, or while the click counter is
 * below its threshold. Otherwise they open a non-cancelable loading dialog and call
 * loadInterstitial. That method picks Facebook Audience Network or AdMob by
 * adConfig.interstitialType and hands the manager, activity and listener to the loader's callback
 * object. The counter lives in the shared AdConfig, so both show methods advance the same count.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.ads2.AdConfig;
import app.dialog.LoadingDialog;
import app.premium.PremiumPrefs;

import com.bit.MainApplication;
import com.norriza.art.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public final class InterstitialAdManager {
    public final Context context;
    public final AdConfig adConfig;
    public final PremiumPrefs subscription;
    /**
     * Holds the dialog most recently opened by a show method; dismissDialog closes this one.
     */
    public LoadingDialog dialog;

    public InterstitialAdManager(MainApplication context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
        this.subscription = new PremiumPrefs(context);
    }

    public void showFragmentInterstitial(FragmentActivity activity, OnAdLoadedListener listener) {
        if (subscription.isPremiumUser()) {
            listener.onAdLoaded();
            return;
        }
        if (adConfig == null ||
                !adConfig.adsEnable || !adConfig.interstitialAdEnable) {
            listener.onAdLoaded();
            return;
        }
        // Frequency cap example: with interstitialClicks at 3 and the count reset to 1 after an
        // ad, the next two calls raise the count to 2 and then 3 and skip. The third call sees 3 >
        // 3 as false and shows an ad, so one call in three gets an ad.
        if (adConfig.interstitialClicks > adConfig.interstitialClickCount) {
            adConfig.interstitialClickCount = adConfig.interstitialClickCount + 1;
            listener.onAdLoaded();
            return;
        }
        LoadingDialog.DialogConfig dialogConfig = new LoadingDialog.DialogConfig(activity);
        dialogConfig.setLayout(R.layout.anim_dialog);
        dialogConfig.theme = 0;
        dialogConfig.dimBackground = true;
        dialogConfig.gravity = 0;
        dialog = new LoadingDialog(dialogConfig);
        // requireNonNull throws if the dialog has no window; otherwise the window background is
        // made transparent.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Non-cancelable, so the user cannot dismiss it while the ad loads.
        dialog.setCancelable(false);

        AppCompatTextView textView = dialog.contentView.findViewById(R.id.tvPremiumTxt);
        if (textView != null) {
            textView.setText("Loading Ad...");
        }
        // Reset to 1 so the cap starts counting again after this ad.
        adConfig.interstitialClickCount = 1;
        if (!dialog.isShowing()) {
            dialog.show();
        }
        loadInterstitial(activity, listener);
    }

    public void showActivityInterstitial(Activity activity, OnAdLoadedListener listener) {
        if (subscription.isPremiumUser()) {
            listener.onAdLoaded();
            return;
        }
        if (adConfig == null ||
                !adConfig.adsEnable || !adConfig.interstitialAdEnable) {
            listener.onAdLoaded();
            return;
        }
        // forceInterAd skips the cap and leaves the count unchanged, so a forced ad does not
        // restart the cycle.
        if (!adConfig.forceInterAd) {
            if (adConfig.interstitialClicks > adConfig.interstitialClickCount) {
                adConfig.interstitialClickCount = adConfig.interstitialClickCount + 1;
                listener.onAdLoaded();
                return;
            }
            adConfig.interstitialClickCount = 1;
        }
        LoadingDialog.DialogConfig dialogConfig = new LoadingDialog.DialogConfig(activity);
        dialogConfig.setLayout(R.layout.anim_dialog);
        dialogConfig.theme = 0;
        dialogConfig.dimBackground = true;
        dialogConfig.gravity = 0;
        dialog = new LoadingDialog(dialogConfig);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        AppCompatTextView textView = dialog.view.findViewById(R.id.tvPremiumTxt);
        if (textView != null) {
            textView.setText("Loading Ad...");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        loadInterstitial(activity, listener);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Repeats the premium and enable checks, so a direct call also loads nothing when ads are off.
     * Types 1 and 2 leave the dialog open and pass this manager to the loader's listener. Any
     * other type closes the dialog and continues at once.
     */
    public void loadInterstitial(final Activity activity, final OnAdLoadedListener listener) {
        int type = adConfig.interstitialType;
        if (type == 2) {
            if (!subscription.isPremiumUser() && adConfig.adsEnable
                    && adConfig.interstitialAdEnable) {
                com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(context, adConfig.fbInterstitial);
                // Create an interstitial listener
                FacebookFallbackListener interstitialAdListener = new FacebookFallbackListener(this, listener, activity, facebookInterstitial);
                // Make a request to load the ad
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            } else {
                listener.onAdLoaded();
            }
        } else if (type == 1) {
            if (!subscription.isPremiumUser() && adConfig.adsEnable
                    && adConfig.interstitialAdEnable) {
                InterstitialFallbackLoader admobListener = new InterstitialFallbackLoader(this, activity, listener);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, adConfig.amInterstitial, adRequest, admobListener);
            } else {
                listener.onAdLoaded();
            }
        } else {
            dismissDialog();
            listener.onAdLoaded();
        }
    }


    /**
     * Called on every path above that loads no ad, and passed on to the loaders.
     */
    public interface OnAdLoadedListener {
        void onAdLoaded();
    }
}

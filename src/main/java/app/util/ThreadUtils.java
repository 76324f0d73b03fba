package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.ads.FacebookRewardListener;
import app.ads.InterstitialAdManager;
import app.ads.RewardVideoAdManager;
import app.ads.RewardedLoadCallback;
import app.ads2.AdConfig;
import app.dialog.LoadingDialog;
import app.premium.PremiumPrefs;

import com.bit.MainApplication;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;

import java.util.Objects;

/**
 * The app's static helper for premium state, ads and activity state; the name is the renamer's.
 * Premium is the "premiumUser" flag in prefs "app.art" (PremiumPrefs), false unless server data
 * set it. Several names below are the same helper as called from different places.
 */
public final class ThreadUtils {

    // ---- premium state ----

    public static boolean isPremium(Context context) {
        return new PremiumPrefs(context).isPremiumUser();
    }

    public static boolean isPremiumUser(Context context) { return isPremium(context); }

    public static boolean isSubscribed(Context context) { return isPremium(context); }

    public static boolean isUnlocked(Context context) { return isPremium(context); }

    public static boolean hasAccess(Context context) { return isPremium(context); }

    public static boolean isConnected(Context context) { return isPremium(context); }

    /** Writes the premium flag; callers pass the server's is_premium, or false on sign-out. */
    public static void setPremium(boolean premium, Context context) {
        PremiumPrefs prefs = new PremiumPrefs(context);
        prefs.editor.putBoolean("premiumUser", premium);
        prefs.editor.apply();
    }

    public static void updatePremium(boolean premium, Context context) { setPremium(premium, context); }

    public static void updateState(boolean premium, Context context) { setPremium(premium, context); }

    // ---- rewarded ads ----

    /** True when no rewarded ad can be offered: no ad config yet, or ads / reward ads turned off. */
    public static boolean isRestricted(Context context) {
        AdConfig config = ((MainApplication) context.getApplicationContext()).getAdConfig().config;
        return config == null || !config.adsEnable || !config.rewardAdEnable;
    }

    public static boolean isAdsDisabled(Context context) { return isRestricted(context); }

    public static boolean isBlocked(Context context) { return isRestricted(context); }

    public static boolean hasWatched(Context context) { return isRestricted(context); }

    public static boolean shouldSkipPrompt(Context context) { return isRestricted(context); }

    /**
     * Loads and shows a rewarded ad (reward_type 1 AdMob first, 2 Audience Network first; each
     * falls back to the other). The listeners tell the callback; message is what they show when
     * the ad fails while online.
     */
    public static void showMessage(BaseActivity activity, String message, RewardVideoAdManager.RewardCallback callback) {
        MainApplication app = (MainApplication) activity.getApplication();
        if (app.adManager == null) {
            app.adManager = new RewardVideoAdManager(app, app.getAdConfig().config);
        }
        RewardVideoAdManager manager = app.adManager;
        if (manager.billing.isPremiumUser()) {
            callback.onResult(true);
            return;
        }
        AdConfig config = manager.config;
        if (config == null || (config.rewardType != 1 && config.rewardType != 2)) {
            callback.onResult(false);
            return;
        }
        manager.placementId = message;
        manager.rewarded = false;
        LoadingDialog.DialogConfig dialogConfig = new LoadingDialog.DialogConfig(activity);
        dialogConfig.setLayout(R.layout.anim_dialog);
        dialogConfig.theme = 0;
        dialogConfig.dimBackground = true;
        dialogConfig.gravity = 0;
        manager.progressDialog = new LoadingDialog(dialogConfig);
        Objects.requireNonNull(manager.progressDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        manager.progressDialog.setCancelable(false);
        AppCompatTextView textView = manager.progressDialog.view.findViewById(R.id.tvPremiumTxt);
        if (textView != null) {
            textView.setText("Loading Ad...");
        }
        manager.progressDialog.show();
        if (config.rewardType == 2) {
            RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(app, config.fbReward);
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new FacebookRewardListener(activity, callback, manager, rewardedVideoAd)).build());
        } else {
            RewardedAd.load(app, config.amReward, new AdRequest.Builder().build(), new RewardedLoadCallback(activity, callback, manager));
        }
    }

    public static void showDialog(BaseActivity activity, String message, RewardVideoAdManager.RewardCallback callback) { showMessage(activity, message, callback); }

    public static void showToast(BaseActivity activity, String message, RewardVideoAdManager.RewardCallback callback) { showMessage(activity, message, callback); }

    // ---- interstitial before an action ----

    /** Shows an interstitial when due (InterstitialAdManager decides), then runs the listener. */
    public static void run(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) {
        ((MainApplication) activity.getApplication()).getNativeAdListener().showActivityInterstitial(activity, listener);
    }

    public static void execute(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void post(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void runOnMainThread(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void runOnUi(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void runOnMain(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void handleBack(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void runBackPressed(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void runBackAction(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void fetchConfig(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    public static void showAd(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) { run(activity, listener); }

    /** As run, but fromActivity false takes the fragment path (pacing always applies there). */
    public static void runAndLoad(FragmentActivity activity, boolean fromActivity, InterstitialAdManager.OnAdLoadedListener listener) {
        InterstitialAdManager manager = ((MainApplication) activity.getApplication()).getNativeAdListener();
        if (fromActivity) {
            manager.showActivityInterstitial(activity, listener);
        } else {
            manager.showFragmentInterstitial(activity, listener);
        }
    }

    public static void postWithToast(FragmentActivity activity, boolean fromActivity, InterstitialAdManager.OnAdLoadedListener listener) { runAndLoad(activity, fromActivity, listener); }

    // ---- activity state ----

    public static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }

    public static boolean isFinishing(Activity activity) {
        return activity.isFinishing();
    }

    /** Hides the soft keyboard, called when a dialog with a text field closes. */
    public static void release(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void update(Activity activity) { release(activity); }

    /** Restarts the app at its launcher screen in a fresh task, after downloaded data is cleared. */
    public static void refreshApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}

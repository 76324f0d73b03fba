package com.bit;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.access.AppPrefs;
import app.access.DispatchRunnable;
import app.access.StringUtils;
import app.access.TinyPrefs;

import app.ads.AppOpenAdManager;
import app.ads.AppOpenFullScreenCallback;
import app.ads.InterstitialAdManager;
import app.ads.RewardVideoAdManager;

import app.ads2.AdConfig;

import app.callback.CallbackDispatcher3;

import app.handlers.AppOpenHandler;

import app.model2.UserProfile;

import app.premium.PremiumPrefs;

import app.actions.ActionCallback;

import codec.Decryptor;

import app.crypto.CryptoHelper;

import threading.ThreadUtils;

import billing.PaymentMethods;

/**
 * Acts as the process Application and as an activity and process lifecycle observer. It holds
 * lazily built ad managers that views reach by casting their application context to this class.
 */
public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    public static final int DEFAULT_STATE = 0;
    public boolean initialized = false;
    public PremiumPrefs preferences;
    public CryptoHelper cipher;
    public PaymentMethods consentManager;
    public AppPrefs prefsWrapper;
    public ThreadUtils adConfig;
    public RewardVideoAdManager adManager;
    public AppOpenAdManager appOpenAdManager;
    public UserProfile analytics;
    public TinyPrefs dataStore;
    public InterstitialAdManager nativeAdManager;
    public boolean shouldShowAppOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        prefsWrapper = new AppPrefs(this);
        registerActivityLifecycleCallbacks(this);
        cipher = new CryptoHelper(this);
        dataStore = new TinyPrefs(this);
        preferences = new PremiumPrefs(this);
        // Every process start writes premiumUser as false, so it stays false until something later
        // in this launch sets it again.
        preferences.editor.putBoolean("premiumUser", false).apply();
        String randomPassword = preferences.prefs.getString("randomPassword", null);
        // Koi existing password hai to decrypt karo, nahi to naya generate karo
        if (randomPassword == null || cipher.decrypt(randomPassword) == null) {
            String newPassword = StringUtils.generatePassword();
            preferences.editor.putString("randomPassword", cipher.encrypt(newPassword)).apply();
        }
        SharedPreferences.Editor editor = prefsWrapper.editor;
        // Puts null under "currency", the key ensureCurrency checks. commit() writes synchronously
        // before onCreate continues.
        editor.putString("currency", null);
        editor.commit();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The UI went to the background; show the app open ad on the next activity start
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // This flag is set only here and cleared in onActivityStarted, so each return from the
            // background gives one show attempt.
            shouldShowAppOpenAd = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        String activityName = activity.getComponentName().getClassName();
        if (shouldShowAppOpenAd) {
            // The flag is cleared before the screen check. An excluded screen uses up the attempt,
            // and the ad is not deferred to the next activity.
            shouldShowAppOpenAd = false;
            // Skip the app open ad on payment, Stripe and auth screens
            if (!activityName.contains("PaymentActivity") && !activityName.contains("CraftyPaymentActivity")
                    && !activityName.contains("com.stripe")
                    && !activityName.contains("com.norriza.art.activities.auth")) {
                // This cast assumes the manifest's Application class is MainApplication.
                MainApplication mMainApplication = (MainApplication) activity.getApplication();
                if (mMainApplication.appOpenAdManager == null) {
                    mMainApplication.appOpenAdManager = new AppOpenAdManager(mMainApplication,
                            mMainApplication.getAdConfig().config);
                }
                AppOpenAdManager manager = mMainApplication.appOpenAdManager;
                PremiumPrefs premiumPrefs = manager.adGate;
                if (!premiumPrefs.isPremiumUser()) {
                    AdConfig config = manager.config;
                    if (config != null && config.adsEnable && config.appOpenEnable) {
                        AppOpenHandler callback = new AppOpenHandler(14);
                        if (!premiumPrefs.isPremiumUser() && config.adsEnable && config.appOpenEnable) {
                            // When a reload is pending, this start only loads an ad and shows
                            // nothing.
                            if (manager.loadFailed) {
                                manager.loadFailed = false;
                                manager.loadAd();
                            } else {
                                AppOpenAd appOpenAd = manager.appOpenAd;
                                // With no loaded ad nothing is shown, and because the flag is
                                // already cleared, it waits for the next background return.
                                if (appOpenAd != null) {
                                    appOpenAd.setFullScreenContentCallback(
                                            new AppOpenFullScreenCallback(manager, callback));
                                    manager.appOpenAd.show(activity);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final ThreadUtils getAdConfig() {
        // Built once and cached. preferences is created here as well, in case it is still null
        // when this is called.
        if (adConfig == null) {
            TinyPrefs store = dataStore;
            if (preferences == null) {
                preferences = new PremiumPrefs(this);
            }
            // Null when "api_18" has never been stored.
            String config = preferences.prefs.getString("api_18", null);
            Decryptor validator = new Decryptor(12);
            adConfig = new ThreadUtils(this, store, config, validator);
        }
        return adConfig;
    }

    public final InterstitialAdManager getNativeAdListener() {
        if (nativeAdManager == null) {
            nativeAdManager = new InterstitialAdManager(this, getAdConfig().config);
        }
        return nativeAdManager;
    }

    public static void ensureCurrency(Activity activity, ActionCallback callback) {
        // Assumes the application context is a MainApplication.
        MainApplication mainApplication = (MainApplication) activity.getApplicationContext();
        if (mainApplication.prefsWrapper.prefs.getString("currency", null) != null) {
            // With a cached currency, the callback runs synchronously on the caller's thread.
            callback.onAction();
        } else {
            AppPrefs prefsWrapper = mainApplication.prefsWrapper;
            CallbackDispatcher3 dispatcher = new CallbackDispatcher3(1, mainApplication, callback);
            // Each call made while the value is still null starts its own thread, so overlapping
            // calls fetch in parallel.
            new Thread(new DispatchRunnable(prefsWrapper, activity, dispatcher, 0)).start();
        }
    }

    /**
     * Reloads the signed-in user's profile (AssetLoader, with purchases and plan when asked), then runs
     * next. Without a signed-in user only next runs.
     */
    private static void reloadUser(Activity activity, boolean withPurchases, Runnable next) {
        com.google.firebase.auth.FirebaseUser user =
                com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            next.run();
            return;
        }
        MainApplication application = (MainApplication) activity.getApplicationContext();
        new app.content.loader.AssetLoader(activity, application.prefsWrapper)
                .fetch(user.getUid(), withPurchases, profile -> next.run());
    }

    /** Reloads the user's purchases and plan, then lets the caller reload its plans through onRetry. */
    public static void refreshPurchases(Activity activity, app.base.MultiCallbackListener callback) {
        reloadUser(activity, true, callback::onRetry);
    }

    /** The same reload as loadUserProfile, under the name the export button's click handler uses. */
    public static void checkBalance(Activity activity, app.ads.listener.AdLoadedListener callback) {
        loadUserProfile(activity, callback);
    }

    /**
     * Reloads the user's profile, then lets the caller go on through exportTemplate on the UI thread
     * (SaveVideoActivity's locked-video path).
     */
    public static void loadUserProfile(Activity activity, app.ads.listener.AdLoadedListener callback) {
        reloadUser(activity, false, () -> activity.runOnUiThread(callback::exportTemplate));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

    }
}

package com.bit.ads.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bit.MainApplication;
import com.norriza.art.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.AdBannerRenderer;
import app.ads.FacebookBannerFallbackListener;
import app.ads.FacebookNativeFallbackListener;
import app.ads.FacebookBannerAdErrorListener;
import app.ads.FacebookNativeAdErrorListener;
import app.ads.NativeAdHelper;

import app.ads2.AdConfig;

import app.callback.EventDispatcher;
import app.callback.UiActionHandler;

import app.callbacks4.CallbackDispatcher3;

import app.premium.PremiumPrefs;

import app.tasks.TaskRunnable;

import app.callbacks5.NativeAdLoadCallback;
import core.StyleableAttrs;

/**
 * Ad container that picks an AdMob or Facebook native or native-banner ad from AdConfig and hides
 * itself for premium users.
 */
public final class CraftyNativeAdView extends RelativeLayout {
    /**
     * The no-arg Handler binds to the Looper of the thread that builds the view, normally the UI
     * thread.
     */
    public final Handler handler = new Handler();
    public final Activity activity;
    public final Context context;
    public int refreshIntervalSeconds;
    public PremiumPrefs premiumManager;
    public AdConfig adConfig;
    public NativeAdHelper nativeAdLoader;
    public AdBannerRenderer nativeBannerLoader;
    public Runnable refreshRunnable;
    public boolean isBanner = false;
    public NativeAdLoadCallback onNativeAdLoadedListener;
    public boolean loading = false;

    public CraftyNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // This is null when no Activity is found in the context chain.
        this.activity = getActivity();
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.attrs, 0, 0);
            try {
                isBanner = a.getBoolean(1, isBanner);
            } finally {
                a.recycle();
            }
        }
        try {

            premiumManager = new PremiumPrefs(context);
            MainApplication mainApplication = (MainApplication) context.getApplicationContext();
            adConfig = mainApplication.getAdConfig().config;
            // Without a config the view stays hidden and no refresh is ever scheduled.
            if (adConfig == null) {
                setVisibility(View.GONE);
                return;
            }
            nativeAdLoader = new NativeAdHelper(context, adConfig, new CallbackDispatcher3(this, 5));
            nativeBannerLoader = new AdBannerRenderer(context, adConfig);
            refreshIntervalSeconds = adConfig.nativeDelayTime; // Configurable refresh rate
            post(new TaskRunnable(this, 6));
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reloads the ad, then schedules the next refresh.
                    loadAd2();
                    handler.postDelayed(this, refreshIntervalSeconds * 1000L);
                }
            };
            // Seconds are converted to milliseconds in long arithmetic, so 30 becomes 30000 ms. A
            // value of 0 runs on the next loop pass.
            handler.postDelayed(refreshRunnable, refreshIntervalSeconds * 1000L); // Schedule refresh

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call starts a fresh load. Results arrive asynchronously through the listeners, and
     * nothing here waits for them.
     */
    public final void loadAd2() {
        if (premiumManager.isPremiumUser()) {
            setVisibility(View.GONE);
            return;
        }
        if (!adConfig.adsEnable) {
            setVisibility(View.GONE);
            return;
        }
        if (!adConfig.nativeFullAdEnable) {
            setVisibility(View.GONE);
            return;
        }
        // Add shimmer loading layout if premium is not applied
        if (!premiumManager.isPremiumUser() && getChildCount() == 0) {
            View shimmerLayout = isBanner ?
                    LayoutInflater.from(context).inflate(R.layout.shimmer_banner_ly, null) :
                    LayoutInflater.from(context).inflate(R.layout.shimmer_large_ly, null);
            addView(shimmerLayout);
        }
        // Load Banner Ad
        if (isBanner) {
            // Only the values 1 and 2 load an ad. Any other banner type hides the view.
            switch (adConfig.nativeBannerType) {
                case 1: { // AdMob Native Banner
                    AdBannerRenderer bannerLoader = nativeBannerLoader;
                    String adUnitId = bannerLoader.adConfig.amNativeBanner;
                    Context loaderContext = bannerLoader.context;
                    AdLoader.Builder builder = new AdLoader.Builder(loaderContext, adUnitId);
                    builder.forNativeAd(new EventDispatcher(4, bannerLoader, this));
                    // Video creatives start muted.
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                    builder.withAdListener(new FacebookBannerFallbackListener(bannerLoader, this)).build()
                            .loadAd(new AdRequest.Builder().build());
                    return;
                }
                case 2: { // Facebook Native Banner
                    AdBannerRenderer bannerLoader = nativeBannerLoader;
                    String placementId = bannerLoader.adConfig.fbNativeBanner;
                    Context loaderContext = bannerLoader.context;
                    NativeBannerAd nativeBannerAd = new NativeBannerAd(loaderContext, placementId);
                    FacebookBannerAdErrorListener listener =
                            new FacebookBannerAdErrorListener(this, bannerLoader, nativeBannerAd);
                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
                    return;
                }
                default:
                    setVisibility(View.GONE);
                    break;
            }
        } else {
            // Load Regular Native Ad
            switch (adConfig.nativeType) {
                case 1: { // AdMob Native
                    NativeAdHelper adLoader = nativeAdLoader;
                    String adUnitId = adLoader.adConfig.amNative;
                    Context loaderContext = adLoader.context;
                    AdLoader.Builder builder = new AdLoader.Builder(loaderContext, adUnitId);
                    builder.forNativeAd(new UiActionHandler(4, adLoader, this));
                    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                    builder.withAdListener(new FacebookNativeFallbackListener(adLoader, this)).build()
                            .loadAd(new AdRequest.Builder().build());
                    return;
                }
                case 2: { // Facebook Native
                    NativeAdHelper adLoader = nativeAdLoader;
                    String placementId = adLoader.adConfig.fbNativeFull;
                    Context loaderContext = adLoader.context;
                    NativeAd nativeAd = new NativeAd(loaderContext, placementId);
                    FacebookNativeAdErrorListener listener = new FacebookNativeAdErrorListener(this, adLoader, nativeAd);
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
                    return;
                }
                default:
                    setVisibility(View.GONE);
                    break;
            }
        }
    }


    public void setOnNativeAdLoaded(@Nullable NativeAdLoadCallback listener) {
        this.onNativeAdLoadedListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshIntervalSeconds * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Walks the wrapper chain through getBaseContext and returns the first Activity. It returns
     * null for, say, an application context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // check is premium applied or not
        if (premiumManager != null && premiumManager.isPremiumUser()) {
            // make visibility gone
            if (getVisibility() != View.GONE) {
                setVisibility(GONE);
            }
        } else {
            // A GONE view is not drawn, so this branch only brings back an INVISIBLE view. Hiding
            // set by loadAd2 stays in place.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This only affects later loadAd2 calls. A shimmer that is already inflated is kept.
     */
    public void setBanner(boolean banner) {
        this.isBanner = banner;
    }
}

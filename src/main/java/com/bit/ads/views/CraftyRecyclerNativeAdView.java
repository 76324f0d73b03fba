package com.bit.ads.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


import com.bit.MainApplication;

import app.ads.NativeAdLoader;

import app.ads2.AdConfig;

import app.premium.PremiumPrefs;

/**
 * Native ad view for list rows. It only hides itself on premium and never re-shows.
 */
public final class CraftyRecyclerNativeAdView extends RelativeLayout {
    public final Handler handler = new Handler();
    public final Activity activity;
    public final Context context;
    public AdConfig adConfig;
    public PremiumPrefs premiumManager;
    public boolean hasLoaded = false;
    public NativeAdLoader adLoader;
    public int refreshIntervalSeconds;
    public Runnable refreshRunnable;

    public CraftyRecyclerNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.activity = getActivity();

        try {
            premiumManager = new PremiumPrefs(context);
            MainApplication mainApplication = (MainApplication) context.getApplicationContext();
            // If this throws, adConfig stays null and the view is hidden below.
            adConfig = mainApplication.getAdConfig().config;
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (adConfig == null) {
            setVisibility(View.GONE);
        } else {
            adLoader = new NativeAdLoader(context, adConfig);
            this.refreshIntervalSeconds = adConfig.nativeDelayTime;
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    // Loads an ad into this row (AdMob or Audience Network as the config says),
                    // then schedules the next refresh.
                    if (premiumManager.isPremiumUser() || !adConfig.adsEnable || !adConfig.nativeRecyclerAdEnable) {
                        setVisibility(View.GONE);
                        return;
                    }
                    if (adConfig.nativeRecyclerType == 2) {
                        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, adConfig.fbNativeRecycler);
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(
                                new app.ads.RecyclerNativeAdListener(CraftyRecyclerNativeAdView.this, adLoader, nativeAd)).build());
                    } else {
                        NativeAdLoader.loadNativeAd(adLoader, CraftyRecyclerNativeAdView.this);
                    }
                    hasLoaded = true;
                    handler.postDelayed(this, refreshIntervalSeconds * 1000L);
                }
            };
            // The first run comes after 1 ms, not after a full refresh interval.
            handler.postDelayed(refreshRunnable, 1);
        }

    }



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
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, hasLoaded ? refreshIntervalSeconds * 1000L : 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Unlike CraftyNativeAdView, this view only hides. Once premium is off it never sets
        // itself visible again.
        super.dispatchDraw(canvas);
        // check is premium applied or not
        if (premiumManager != null && premiumManager.isPremiumUser()) {
            // make visibility gone
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shared base for the app's activities. onCreate locks portrait orientation, stores itself in
 * activity, and builds the Firebase auth handle, the loading dialog, an AppPrefs, and an
 * AssetLoader on top of those prefs for subclasses to use. Helpers make the layout edge to edge,
 * show or hide the loading dialog, set up the ad SDKs once per process, read the Firebase database
 * root once, and add fragments. When the window attaches, the top inset height goes to
 * statusBarListener, so a subclass must set the listener before then.
 */
package com.norriza.art.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.access.AppPrefs;
import app.access.DialogUtils;
import app.ads.AppOpenAdManager;
import app.ads.InterstitialAdManager;
import callback.AdsInitListener;
import app.dialog.LoadingDialog;
import app.content.loader.AssetLoader;

import com.bit.MainApplication;
import com.norriza.art.ConfigListener;
import com.norriza.art.CraftyApp;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.q3_2;

import androidx.appcompat.app.AppCompatActivity;

import ka.ActivityLauncher;

import app.util.ThreadUtils;

import app.db.TemplateDatabase;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set by subclasses to receive the top inset in pixels from onAttachedToWindow; while null,
     * the height is worked out but not reported.
     */
    public StatusBarHeightListener statusBarListener;
    /**
     * Built during construction with this activity, so it exists before onCreate runs.
     */
    public final ActivityLauncher<Intent, ActivityResult> resultLauncher = ActivityLauncher.create(this);
    /**
     * Holds this only after onCreate; code that reads it earlier, such as loadFromDatabase, gets
     * null.
     */
    public BaseActivity activity;
    public FirebaseAuth auth;
    public TemplateDatabase appConfig;
    public LoadingDialog progressDialog;
    public AppPrefs helper;
    public AssetLoader appHelper;

    public final void makeFullscreen() {
        Window window = getWindow();
        // Content is laid out under the status bar with stable insets, so it draws behind the
        // transparent bar set below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        // The translucent flags must be cleared, or setStatusBarColor has no effect.
        params.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setAttributes(params);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final void dismissDialog() {
        // The null and visibility checks let this run before onCreate or repeatedly with no
        // effect; showDialog follows the same rule.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public final void showDialog() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    public final void initAds() {
        MainApplication app = (CraftyApp) getApplicationContext();
        // The flag lives on the application object, so SDK setup and manager creation happen once
        // per process however many activities call this.
        if (!app.initialized) {
            app.initialized = true;
            AudienceNetworkAds.initialize(app);
            MobileAds.initialize(app, new AdsInitListener());
            app.appOpenAdManager = new AppOpenAdManager(app, app.getAdConfig().config);
            app.nativeAdManager = new InterstitialAdManager(app, app.getAdConfig().config);
        }
    }

    public final void loadFromDatabase(CraftyApp.Callback callback) {
        CraftyApp app = (CraftyApp) getApplicationContext();
        BaseActivity activity = this.activity;
        // A single-value listener reads the whole database root once and then detaches;
        // ConfigListener receives the app, this activity and the caller's callback.
        FirebaseDatabase.getInstance().getReference()
                .addListenerForSingleValueEvent(new ConfigListener(app, activity, callback));
    }

    public final void addFragment(int layoutId, Fragment fragment, String fragmentId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.add(layoutId, fragment, fragmentId);
        // commit() is asynchronous, so the fragment attaches later, and calling this after the
        // state is saved throws IllegalStateException.
        transaction.commit();
    }

    // Status bar height
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stays 0 when there is no cutout and no status_bar_height resource is found.
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= 28) { // If cutout present
            DisplayCutout displayCutout = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null && displayCutout.getBoundingRects().size() > 0) {
                // The first cutout's height is used as the inset, so a notch 90 px tall reports 90
                // whatever the status bar dimension is.
                statusBarHeight = displayCutout.getBoundingRects().get(0).height();
                if (statusBarListener != null)
                    statusBarListener.onTopInsetChanged(statusBarHeight);
                // Returning here keeps the listener from also getting the dimension value.
                return;
            }
        }
        if (statusBarListener == null) return;
        // The platform status bar dimension is looked up by name; if it is not found, the id is 0
        // and a height of 0 is reported.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        statusBarListener.onTopInsetChanged(statusBarHeight);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fix orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;
        int none = CraftyApp.NONE;
        appConfig = ((CraftyApp) getApplicationContext()).appTracker;
        auth = FirebaseAuth.getInstance();
        progressDialog = DialogUtils.createLoadingDialog(this);
        helper = new AppPrefs(this);
        // Built after helper because it takes the prefs instance.
        appHelper = new AssetLoader(this, helper);
        q3_2.e("Others", "showInApp");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports ThreadUtils.isPremium as the text "true" or "false" with the label "premiumUser"
        // on each resume.
        q3_2.e(String.valueOf(ThreadUtils.isPremium(activity)), "premiumUser");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the window is torn down, so it does not outlive the
        // activity.
        dismissDialog();
        super.onDestroy();
    }

    public interface StatusBarHeightListener {
        void onTopInsetChanged(int height);
    }

}

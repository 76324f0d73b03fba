/*
 * Application subclass that holds process-wide state, reached by casting getApplicationContext():
 * user profile, session, purchase entries and product items. saveSnapshot flattens a Firebase tree
 * into encrypted shared-preference strings, and when the "adsCall" leaf changes it also records
 * the old and new values in plain ints. onCreate starts the Facebook SDK, sets the q3_2 class's
 * static fields, clears Glide memory, fixes night mode and copies two assets into the files
 * directory. The memory callbacks are passed on to Glide.
 */
package com.norriza.art;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bit.MainApplication;
import com.norriza.art.activities.BaseActivity;
import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.database.DataSnapshot;
import com.onesignal.q3_2;

import androidx.appcompat.app.AppCompatDelegate;

import app.access.ImageFiles;
import app.access.SecureText;
import app.access.TinyPrefs;

import app.model2.ProductInfo;
import app.model2.PurchaseRecord;
import app.model2.UserProfile;

import com.facebook.FacebookSdk;

import notification.NotificationHandler;

import profile.BusinessProfile;

import response.ParsedResponse;

import app.db.TemplateDatabase;

import app.util.ThreadUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CraftyApp extends MainApplication {
    public static final int NONE = 0;
    public final ArrayList<String> names = new ArrayList();
    public TemplateDatabase appTracker;
    public BusinessProfile settings;
    public ParsedResponse session;
    public final ArrayList<PurchaseRecord> entries = new ArrayList();
    public ArrayList<ProductInfo> items;

    /**
     * Clears the user profile (analytics), session and purchase entries on the application object,
     * then calls ThreadUtils.updateState with false.
     */
    public static void resetState(BaseActivity activity) {
        ((CraftyApp) activity.getApplicationContext()).analytics = null;
        ((CraftyApp) activity.getApplicationContext()).session = null;
        ((CraftyApp) activity.getApplicationContext()).entries.clear();
        ThreadUtils.updateState(false, activity);
    }

    public static String getConfigName(BaseActivity activity) {
        CraftyApp app = (CraftyApp) activity.getApplicationContext();
        // With no profile loaded, "PixelForge" is passed to getReferLink in place of a referId.
        return app.prefsWrapper.getReferLink(app.analytics != null ? app.analytics.referId : "PixelForge");
    }

    public static UserProfile getConfig(Activity activity) {
        return ((CraftyApp) activity.getApplicationContext()).analytics;
    }

    public final void saveSnapshot(DataSnapshot dataSnapshot) {
        // Recurses into nodes that have children and stores only leaves, under their own key. So
        // leaves a/x and b/x both write "x", and the one visited last wins.
        for (DataSnapshot next : dataSnapshot.getChildren()) {
            if (next.hasChildren()) {
                saveSnapshot(next);
            } else {
                String key = next.getKey();
                Object value = next.getValue();
                // Leaves with a null key or value are skipped entirely.
                if (!(key == null || value == null)) {
                    if (key.equalsIgnoreCase("adsCall")) {
                        // Stored values are kept encrypted; a missing value counts as "0"
                        String storedAdsCall = SecureText.decrypt(prefsWrapper.keyToDecryption, prefsWrapper.prefs.getString("adsCall", "0")).text;
                        if (storedAdsCall == null) {
                            storedAdsCall = "0";
                        }
                        // parseInt throws NumberFormatException if the decrypted stored text is
                        // not an integer. The cast below needs the Firebase value to be a Long,
                        // the type Firebase gives integral numbers.
                        long oldAdsCall = Integer.parseInt(storedAdsCall);
                        Long newAdsCall = (Long) value;
                        // For example, stored "3" and snapshot 5 write oldAdsCall=3 and
                        // newAdsCall=5 into dataStore. When the values are equal, nothing is
                        // written there.
                        if (oldAdsCall != newAdsCall.longValue()) {
                            if (this.dataStore == null) {
                                this.dataStore = new TinyPrefs(this);
                            }

                            String currentAdsCall = SecureText.decrypt(this.prefsWrapper.keyToDecryption, this.prefsWrapper.prefs.getString("adsCall", "0")).text;
                            if (currentAdsCall == null) {
                                currentAdsCall = "0";
                            }
                            this.dataStore.prefs.edit().putInt("oldAdsCall", Integer.parseInt(currentAdsCall)).apply();
                            if (this.dataStore == null) {
                                this.dataStore = new TinyPrefs(this);
                            }

                            // The (int) cast keeps only the low 32 bits of values beyond int
                            // range.
                            this.dataStore.prefs.edit().putInt("newAdsCall", (int) newAdsCall.longValue()).apply();
                        }
                    }

                    // Every leaf, adsCall included, is stored as the encrypted String.valueOf of
                    // its value. commit() writes synchronously once per key.
                    String encrypted = SecureText.encrypt(this.prefsWrapper.keyToDecryption, String.valueOf(value)).text;
                    SharedPreferences.Editor editor = this.prefsWrapper.editor;
                    editor.putString(key, encrypted);
                    editor.commit();
                }
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appTracker = new TemplateDatabase(this);
        Context context = getApplicationContext();
        FacebookSdk.sdkInitialize(context);

        AppEventsLogger.activateApp(this, null);
        // Sets static fields on q3_2: g gets the level named VERBOSE, f gets NONE, and n and o
        // each get a new NotificationHandler. i() runs only when p is true.
        q3_2.A(this);
        q3_2.r_2 logLevel = q3_2.r_2.VERBOSE;
        q3_2.r_2 visualLogLevel = q3_2.r_2.NONE;
        q3_2.g = logLevel;
        q3_2.f = visualLogLevel;
        q3_2.n = new NotificationHandler(this);
        if (q3_2.p) {
            q3_2.i();
        }

        q3_2.o = new NotificationHandler(this);
        // Starts with an empty Glide memory cache.
        Glide.get(getApplicationContext()).clearMemory();
        // Switch the night mode to 1 and notify every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Copies two assets into the app's files directory on the main thread during startup.
        ImageFiles.copyAsset(getApplicationContext(), new File(this.getFilesDir(), "def_audio.mp3"));
        ImageFiles.copyAsset(getApplicationContext(), new File(this.getFilesDir(), "trans_watermark.mp4"));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level on so Glide can shrink its caches to match.
        Glide.get(getApplicationContext()).trimMemory(level);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Result of an asynchronous operation: exactly one of these is expected per request.
     */
    public interface Callback {
        void onComplete();
        void onFailure();
    }
}

/*
 * Holds the state shared by one rewarded-video flow: the context, premium prefs, ad config, the
 * loading dialog, the placement id, and the rewarded flag. The listener classes read and write
 * these fields directly. They set rewarded when a video completes and read it when the video
 * closes.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.bit.MainApplication;

import app.ads2.AdConfig;
import app.dialog.LoadingDialog;
import app.premium.PremiumPrefs;

public class RewardVideoAdManager {
    public final Context context;

    public final PremiumPrefs billing;

    public final AdConfig config;

    public LoadingDialog progressDialog;

    public String placementId;

    /**
     * Starts false; RewardedVideoListener sets it on completion and passes it to the callback when
     * the video closes.
     */
    public boolean rewarded = false;


    public RewardVideoAdManager(MainApplication context, AdConfig config) {
        this.context = context;
        this.config = config;
        Log.d("sfgsdgsdgdsg", "RewardVideoAdManager: " + (config == null));
        this.billing = new PremiumPrefs(context);
    }

    public void dismissDialog() {
        Dialog dialog = this.progressDialog;
        // progressDialog is null until a dialog is assigned; the isShowing check limits dismiss to
        // a dialog that is currently on screen.
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public interface RewardCallback {
        void onResult(boolean result);
    }
}

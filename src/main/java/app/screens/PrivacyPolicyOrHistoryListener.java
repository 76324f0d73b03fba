/*
 * Receives the outcome of a config fetch or a token refresh for the profile screen. onAdLoaded
 * branches on action: 0 opens the privacy policy URL in WebViewActivity, and any other value opens
 * TempHistoryActivity. onFailure ignores action, dismissing the activity's progress dialog and
 * showing a generic error toast.
 */
package app.screens;

import android.content.Intent;

import com.norriza.art.R;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.activities.WebViewActivity;
import com.google.android.gms.tasks.OnFailureListener;

import app.ads.InterstitialAdManager;
import app.files.FileUtils;

public final class PrivacyPolicyOrHistoryListener implements InterstitialAdManager.OnAdLoadedListener, OnFailureListener {
    public final int action;
    public final ProfileFragment screen;

    public PrivacyPolicyOrHistoryListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.screen = fragment;
    }

    @Override
    public final void onAdLoaded() {
        switch (action) {
            case 0 -> { // Privacy Policy
                String str = screen.activity.helper.getPrivacyPolicy();
                // With no stored privacy policy URL, nothing opens and no message is shown.
                if (str != null) {
                    Intent intent = new Intent(screen.activity, WebViewActivity.class);
                    intent.putExtra("url", str);
                    intent.putExtra("title", "Privacy Policy");
                    intent.setFlags(268566528);
                    screen.activity.startActivity(intent);
                }
            }
            default -> { // History
                Intent intent = new Intent(screen.activity, TempHistoryActivity.class);
                intent.putExtra("title", screen.activity.getString(R.string.vid_history));
                intent.putExtra("api", "api_v23");
                // This screen starts through the fragment, unlike the privacy policy branch, which
                // starts through the activity.
                screen.startActivity(intent);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // TokenSyncClickListener registers this as its failure listener after showing the dialog,
        // so this call closes that dialog.
        screen.activity.dismissDialog();
        FileUtils.showToast(screen.activity, "Something went wrong!");
    }

}

/*
 * Profile callback keyed by an int type fixed at construction. An activity result of any kind
 * refreshes the profile. The check callback posts a ContactCropCallback to the activity. The
 * ad-loaded callback opens either the single-image picker or the template history screen,
 * depending on type. The confirm click shows the activity's dialog and starts DataSizeTask with
 * code 1 on a new thread.
 */
package app.screens;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norriza.art.R;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;

import app.ads.InterstitialAdManager;
import ka.ActivityLauncher;
import app.prompt.CheckCallback;
import app.listeners.ConfirmCallback2;
import app.util.ThreadUtils;

public final class OptionsCallback implements ActivityLauncher.ResultCallback,
        CheckCallback, ConfirmCallback2, InterstitialAdManager.OnAdLoadedListener {

    public final int type;
    public final ProfileFragment fragment;

    public OptionsCallback(ProfileFragment profileFragment,
                           int maxRetry) {
        this.type = maxRetry;
        this.fragment = profileFragment;
    }

    /**
     * The result code and data are not read, so even a cancelled screen triggers refreshProfile.
     */
    @Override
    public void onResult(Object result) {

        ActivityResult activityResult =
                (ActivityResult) result;

        int requestCode = ProfileFragment.OPEN_UPLOAD_STATUS;
        ProfileFragment fragment = this.fragment;
        fragment.refreshProfile();
    }

    @Override
    public void onChecked(boolean isAllowed) {
        ProfileFragment fragment = this.fragment;
        ThreadUtils.run(fragment.activity,
                new ContactCropCallback(fragment));
    }

    @Override
    public void onAdLoaded() {

        int importImage = this.type;

        ProfileFragment fragment = this.fragment;

        // 3 opens the image picker, anything else the template history
        if (importImage == 3) {
            int requestCode = ProfileFragment.OPEN_UPLOAD_STATUS;

            Intent intent = new Intent(fragment.activity,
                    ImagesSelectorActivity.class);
            intent.putExtra("selectionLimit", 1);
            intent.putExtra("isSelectionLimit", false);
            // The picker's result goes to ContactCropCallback.onResult, which sends the chosen
            // picture on to cropping.
            fragment.activity.resultLauncher.launch(
                    intent, new ContactCropCallback(fragment));

        } else {
            int requestCode = ProfileFragment.OPEN_UPLOAD_STATUS;

            Intent intent = new Intent(fragment.activity,
                    TempHistoryActivity.class);
            intent.putExtra("title",
                    fragment.activity.getString(R.string.temp_history));
            intent.putExtra("api", "api_v22");
            // Started without a result callback, so nothing here runs when the history screen
            // closes.
            fragment.startActivity(intent);
        }
    }

    /**
     * The dialog is shown on the calling thread before the worker starts, so it is already visible
     * while DataSizeTask runs.
     */
    @Override
    public void onClick() {
        ProfileFragment fragment = this.fragment;
        fragment.activity.showDialog();
        new Thread(new DataSizeTask(fragment, 1)).start();
    }
}

/*
 * Callback that holds only the profile fragment and serves four flows. A picker result goes on to
 * the crop screen, and the crop result is sent to ProfilePictureHandler. The check callback posts
 * a PrivacyPolicyOrHistoryListener to the activity. The ad-loaded callback opens the contact
 * screen.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.StartCropActivity;

import app.content.loader.TempListState;
import app.ads.InterstitialAdManager;
import ka.ActivityLauncher;
import app.prompt.CheckCallback;
import app.util.ThreadUtils;

public final class ContactCropCallback

        implements CheckCallback, TempListState.TempListCallback,
        InterstitialAdManager.OnAdLoadedListener,
        ActivityLauncher.ResultCallback {

    public final ProfileFragment fragment;

    public ContactCropCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    /**
     * Cancelled or data-less results are ignored. The selector_results value is forwarded as the
     * picture extra, even when it is null.
     */
    @Override
    public void onResult(Object result) {

        ActivityResult activityResult =
                (ActivityResult) result;
        int requestCode = ProfileFragment.OPEN_UPLOAD_STATUS;
        ProfileFragment fragment = this.fragment;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (activityResult.getData() != null) {
                String picture = activityResult.getData()
                        .getStringExtra("selector_results");
                Intent intent = new Intent(fragment.activity,
                        StartCropActivity.class);
                // The crop screen gets width and height 1 and both isUri and isRound set to true.
                intent.putExtra("picture", picture);
                intent.putExtra("width", 1);
                intent.putExtra("height", 1);
                intent.putExtra("isUri", true);
                intent.putExtra("isRound", true);
                // The crop result is routed to ProfilePictureHandler.onResult, which copies the
                // image into app storage, shows it and uploads it.
                fragment.activity.resultLauncher.launch(
                        intent, new ProfilePictureHandler(fragment));
            }
        }
    }

    @Override
    public void onChecked(boolean isAllowed) {
        ProfileFragment fragment = this.fragment;
        // isAllowed is not checked; the listener's history branch runs (action 2).
        ThreadUtils.run(fragment.activity,
                new PrivacyPolicyOrHistoryListener(fragment, 2));
    }

    /**
     * Opens the contact screen with a plain startActivity, so no result comes back to this class.
     */
    @Override
    public void onAdLoaded() {

        int success = ProfileFragment.OPEN_UPLOAD_STATUS;
        ProfileFragment fragment =  this.fragment;
        Intent intent = new Intent(fragment.activity,
                ContactUsActivity.class);
        fragment.startActivity(intent);
    }
}

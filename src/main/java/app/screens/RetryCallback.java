/*
 * Holds the profile fragment for two callbacks. Any activity result, whatever its code, refreshes
 * the profile. A granted permission posts an OptionsCallback with type 3, which opens the
 * single-image picker when its ad-loaded callback runs.
 */
package app.screens;

import androidx.activity.result.ActivityResult;

import app.access.PermissionUtils;
import ka.ActivityLauncher;
import app.util.ThreadUtils;

public final class RetryCallback implements ActivityLauncher.ResultCallback,
        PermissionUtils.PermissionCallback {

    public final ProfileFragment fragment;

    public RetryCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onResult(Object result) {

        ActivityResult activityResult =
                (ActivityResult) result;

        int requestCode = ProfileFragment.OPEN_UPLOAD_STATUS;
        ProfileFragment fragment = this.fragment;

        fragment.refreshProfile();
    }

    @Override
    public void onGranted() {
        ProfileFragment fragment =  this.fragment;
        ThreadUtils.run(fragment.activity,
                new OptionsCallback(fragment, 3));
    }
}

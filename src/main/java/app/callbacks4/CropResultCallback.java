package app.callbacks4;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norriza.lanrezo.activity.LanreZoActivity;

import app.lanrezo.handlers.ActionClickListener;
import ka.ActivityLauncher;

/**
 * Receives the cropped brand image (its file path as the result data) and puts it into the slot it
 * was picked for (1 the business logo, 2 the profile image) through the brand kit's own result step
 * (ActionClickListener kind 1 without a view); the next save sends it with the kit (api_v15).
 */
public final class CropResultCallback implements ActivityLauncher.ResultCallback {
    public final LanreZoActivity activity;
    public final int imageType;

    public CropResultCallback(LanreZoActivity activity, int imageType) {
        this.activity = activity;
        this.imageType = imageType;
    }

    @Override
    public final void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        // -1 is Activity.RESULT_OK; a cancelled crop uploads nothing.
        if (activityResult.getResultCode() == -1 && data != null && data.getData() != null) {
            new ActionClickListener(activity, imageType, data, 1).onClick(null);
        }
    }
}

/*
 * Once permission is granted, opens the gallery picker for a single image and sends the picker's
 * result to the callback given at construction.
 */
package app.callbacks;

import android.content.Intent;

import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;

import app.access.PermissionUtils;
import ka.ActivityLauncher;

public final class ImagePickerLauncher implements PermissionUtils.PermissionCallback {

    public final EditPosterActivity activity;
    public final int selectionLimit;
    public final boolean isSelectionLimit;
    public final ActivityLauncher.ResultCallback callback;

    public ImagePickerLauncher(EditPosterActivity activity, ActivityLauncher.ResultCallback callback) {
        this.activity = activity;
        // The constructor fixes the limit at 1 with isSelectionLimit false, and both are sent to
        // the picker as extras.
        this.selectionLimit = 1;
        this.isSelectionLimit = false;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(activity, ImagesSelectorActivity.class);
        intent.putExtra("selectionLimit", selectionLimit);
        intent.putExtra("isSelectionLimit", isSelectionLimit);
        activity.resultLauncher.launch(intent, callback);
    }

}

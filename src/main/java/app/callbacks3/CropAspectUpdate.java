/*
 * Runs on the UI thread once the crop screen's image load has finished. It closes the progress
 * dialog. If no original bitmap was loaded, it shows a failure toast and finishes the activity.
 * Otherwise it sizes the aspect layout to width/height and shows the original bitmap in the crop
 * and original views and the preview bitmap in the preview view.
 */
package app.callbacks3;

import android.widget.Toast;

import com.norriza.craftyvideo.activities.CropImageActivity;

public final class CropAspectUpdate implements Runnable {

    public final CropImageActivity activity;
    public final int height;
    public final int width;


    public CropAspectUpdate(CropImageActivity cropImageActivity, int width, int height) {
        this.activity = cropImageActivity;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        int defaultValue = CropImageActivity.DEFAULT_VALUE;
        CropImageActivity cropImageActivity = activity;
        cropImageActivity.dismissDialog();
        if (cropImageActivity.originalBitmap == null) {
            Toast.makeText(cropImageActivity, "Something went wrong!", 0).show();
            cropImageActivity.finish();
            return;
        }
        // The height is cast to float so the ratio keeps its fraction: 1080 by 1920 gives 0.5625.
        // A zero height gives Infinity, or NaN when the width is also zero, rather than an
        // exception.
        cropImageActivity.binding.aspectRatioLayout.setAspectRatio(width / ((float) height));
        cropImageActivity.binding.cropImageView.setImageBitmap(cropImageActivity.originalBitmap);
        cropImageActivity.binding.originalImageView.setImageBitmap(cropImageActivity.originalBitmap);
        cropImageActivity.binding.previewImageView.setImageBitmap(cropImageActivity.previewBitmap);
    }
}

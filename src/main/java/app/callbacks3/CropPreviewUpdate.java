/*
 * UI-thread step that works like CropAspectUpdate but leaves the crop view untouched. It closes
 * the dialog and finishes with a toast when no original bitmap exists. Otherwise it sets the
 * layout's aspect ratio to width/height and shows the original and preview bitmaps.
 */
package app.callbacks3;

import android.widget.Toast;

import com.norriza.craftyvideo.activities.CropImageActivity;

public final class CropPreviewUpdate implements Runnable {

    public final CropImageActivity activity;
    public final int height;
    public final int width;

    public CropPreviewUpdate(CropImageActivity cropImageActivity, int width, int height) {
        this.activity = cropImageActivity;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        int defaultValue = CropImageActivity.DEFAULT_VALUE;
        CropImageActivity cropImageActivity = this.activity;
        cropImageActivity.dismissDialog();
        if (cropImageActivity.originalBitmap == null) {
            Toast.makeText(cropImageActivity, "Something went wrong!", 0).show();
            cropImageActivity.finish();
            return;
        }
        // Float division keeps the fraction: 720 by 1280 gives 0.5625 instead of integer 0.
        cropImageActivity.binding.aspectRatioLayout.setAspectRatio(this.width / ((float) this.height));
        cropImageActivity.binding.originalImageView.setImageBitmap(cropImageActivity.originalBitmap);
        cropImageActivity.binding.previewImageView.setImageBitmap(cropImageActivity.previewBitmap);
    }
}

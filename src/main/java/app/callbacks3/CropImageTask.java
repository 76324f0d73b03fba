/*
 * Background work for the crop screen, chosen by mode. Mode 0 loads the image named by the
 * intent's "uri" extra and makes a blank preview bitmap of the same size. It then locks the crop
 * overlay to the requested width:height reduced by their gcd and posts CropAspectUpdate to the UI
 * thread. Any other mode takes the cropped image, or a drawing of the whole layout when rotated,
 * and writes it as a PNG into the cache directory. It then posts a TaskRunnable carrying the file
 * path, which stays null if writing failed.
 */
package app.callbacks3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.norriza.craftyvideo.activities.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.files.FileUtils;
import app.dispatch2.TaskRunnable;
import android.provider.MediaStore;

public final class CropImageTask implements Runnable {

    /**
     * Selects the branch in run: 0 loads the source image, and any other value saves the current
     * crop.
     */
    public final int mode;
    public final CropImageActivity activity;

    public CropImageTask(CropImageActivity cropImageActivity, int mode) {
        this.mode = mode;
        this.activity = cropImageActivity;
    }

    @Override
    public final void run() {
        int taskMode = this.mode;
        CropImageActivity cropImageActivity = this.activity;
        String path = null;
        Bitmap bitmap = null;
        switch (taskMode) {
            case 0:
                int defaultValue = CropImageActivity.DEFAULT_VALUE;
                Uri uri = Uri.parse(cropImageActivity.getIntent().getStringExtra("uri"));
                // A missing size extra defaults to 0.
                int width = cropImageActivity.getIntent().getIntExtra("imageWidth", 0);
                int height = cropImageActivity.getIntent().getIntExtra("imageHeight", 0);
                try {
                    Bitmap original = MediaStore.Images.Media.getBitmap(cropImageActivity.getContentResolver(), uri);
                    cropImageActivity.originalBitmap = original;
                    // A blank ARGB_8888 bitmap with the original's dimensions, later shown in the
                    // preview view.
                    cropImageActivity.previewBitmap = Bitmap.createBitmap(original.getWidth(), cropImageActivity.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    // Reduce the requested size to the smallest matching aspect ratio
                    int divisor = FileUtils.gcd(width, height);
                    // For 1920 by 1080 the gcd is 120, which gives a 16:9 overlay ratio.
                    final int ratioX = width / divisor;
                    final int ratioY = height / divisor;
                    final CropImageActivity uiActivity = cropImageActivity;
                    // The overlay changes are posted to the UI thread rather than made directly in
                    // this runnable.
                    cropImageActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uiActivity.binding.cropImageView.setFixedAspectRatio(true);
                            CropImageView cropImageView = uiActivity.binding.cropImageView;
                            CropOverlayView cropOverlayView = cropImageView.b;
                            cropOverlayView.setAspectRatioX(ratioX);
                            cropOverlayView.setAspectRatioY(ratioY);
                            cropImageView.setFixedAspectRatio(true);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // bitmap is still null at this point, so originalBitmap is cleared and
                    // CropAspectUpdate takes its failure path.
                    cropImageActivity.originalBitmap = bitmap;
                }
                // Posted whether or not loading succeeded, because CropAspectUpdate checks
                // originalBitmap itself.
                cropImageActivity.runOnUiThread(new CropAspectUpdate(cropImageActivity, width, height));
                return;
            default:
                // With no rotation the crop library's own result is used. A rotated view is saved
                // as it appears on screen instead.
                if (cropImageActivity.rotationDegrees == 0) {
                    bitmap = cropImageActivity.binding.cropImageView.getCroppedImage();
                } else {
                    // Rotated: capture the whole layout as it is drawn on screen
                    View layout = cropImageActivity.binding.aspectRatioLayout;
                    Bitmap createdBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
                    layout.draw(new Canvas(createdBitmap));
                    bitmap = createdBitmap;
                }
                File cacheDir = cropImageActivity.getCacheDir();
                // The timestamp in the name gives each saved crop its own file in the cache
                // directory.
                File file = new File(cacheDir, "cropped_img _" + System.currentTimeMillis() + ".png");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    } finally {
                        // Closed in finally so the stream is released even when compress or flush
                        // throws.
                        out.close();
                    }
                    // Reached only after a successful write; on an IOException the path passed on
                    // stays null.
                    path = file.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropImageActivity.runOnUiThread(new TaskRunnable(15, cropImageActivity, path));
                return;
        }
    }
}

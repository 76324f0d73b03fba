package app.callbacks;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.dispatch.TaskDispatcher;
import app.access.ImageFiles;
import app.model.DesignElement;
import com.norriza.art.activities.MaskCropActivity;

/**
 * The mask crop's save step, run off the UI thread: the framed part of the picture is saved as a
 * PNG in the cache and handed back as a sticker (TaskDispatcher kind 9 returns it to the caller).
 */
public final class MaskCropSaveRunnable implements Runnable {
    public final MaskCropActivity activity;

    public MaskCropSaveRunnable(MaskCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MaskCropActivity activity = this.activity;
        Bitmap cropped = activity.cropImageView.getCroppedBitmap();
        // Each save gets its own file, so stickers made earlier keep their pictures.
        String path = cropped == null ? null
                : ImageFiles.saveImageToCacheDir(activity, "mask_crop_" + System.currentTimeMillis() + ".png", cropped);
        if (path == null) {
            activity.runOnUiThread(() -> {
                activity.dismissDialog();
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            });
            return;
        }
        activity.runOnUiThread(new TaskDispatcher(9, activity, new DesignElement(0, 0, path)));
    }
}

package app.callbacks;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.dispatch.TaskDispatcher;
import app.files.FileUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import app.model.DesignElement;
import com.norriza.art.activities.MaskCropActivity;

/**
 * The mask crop's save step, run off the UI thread: the framed part of the picture is saved as a
 * PNG in the images folder and handed back by name as a sticker of its size (posX x posY, which LayerElement.loadSticker
 * reads as the size; TaskDispatcher kind 9 returns it to the caller).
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
        // Saved by name in the images folder, where LayerElement.loadSticker looks a sticker's name up.
        String name = "mask_crop_" + System.currentTimeMillis() + ".png";
        String path = null;
        if (cropped != null) {
            File file = FileUtils.getImageFile(activity, name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                path = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (path == null) {
            activity.runOnUiThread(() -> {
                activity.dismissDialog();
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            });
            return;
        }
        activity.runOnUiThread(new TaskDispatcher(9, activity, new DesignElement(cropped.getWidth(), cropped.getHeight(), name)));
    }
}

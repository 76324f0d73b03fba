package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.template.model.EditableImage;
import app.video.ApplyBitmapRunnable;
import app.video.VideoCreateController;

/**
 * Decodes the cropped image at path off the UI thread, then hands it to ApplyBitmapRunnable on the
 * UI thread to fill the template image slot at position.
 */
public final class ExportTask implements Runnable {
    public final VideoCreateController controller;
    public final String path;
    public final EditableImage item;
    public final int position;

    public ExportTask(VideoCreateController controller, String path, EditableImage item, int position) {
        this.controller = controller;
        this.path = path;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(this.path);
        if (bitmap == null) {
            return;
        }
        this.controller.activity.rootActivity.runOnUiThread(
                new ApplyBitmapRunnable(this.controller, this.item, bitmap, this.path, this.position));
    }
}

/*
 * Mode 0 asks the thumbnail strip controller to select page index. Any other mode treats target as
 * an EditImageActivity: it saves the image controller's current bitmap as editorImg.png through
 * saveImageToCacheDir, then passes the returned path and the index to IndexedTask mode 5 through
 * runOnUiThread.
 */
package app.editor;

import com.norriza.editor.EditImageActivity;

import app.access.ImageFiles;
import app.callbacks4.IndexedTask;

public final class PageSaveTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int index;

    public PageSaveTask(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int index = this.index;
        Object target = this.target;
        switch (mode) {
            case 0:
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) target;
                thumbnailStripController.selectPage(index);
                return;
            default:
                EditImageActivity editImageActivity = (EditImageActivity) target;
                String path = ImageFiles.saveImageToCacheDir(editImageActivity, "editorImg.png", editImageActivity.imageController.getCurrentBitmap());
                // The index is carried with the path so the UI-thread step knows which item the
                // saved image belongs to.
                editImageActivity.runOnUiThread(new IndexedTask(editImageActivity, path, index, 5));
                return;
        }
    }
}

/*
 * Runs one of two follow-up steps for the sticker panel, picked by mode. Mode 0 installs the
 * shared result bitmap as the selected sticker's preview and passes a drawable of it to the UI
 * thread. Any other mode closes the progress dialog and refreshes the toolbar.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.norriza.art.activities.EditPosterActivity;
import app.access.BitmapHolder;
import app.crop.LayerElement;
import app.dispatch2.TaskRunnable;

public final class BitmapLoadTask2 implements Runnable {
    public final int mode;
    public final StickerPanelController owner;

    public BitmapLoadTask2(StickerPanelController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        StickerPanelController editorController2 = this.owner;
        int i = mode;
        if (i == 0) {
            // Takes whatever the singleton holds at this moment, and the same bitmap object
            // becomes both the layer preview and the drawable.
            Bitmap bitmap0 = BitmapHolder.SingletonHolder.instance.resultBitmap;
            LayerElement sticker = editorController2.selectedSticker;
            sticker.getLayer().previewBitmap = bitmap0;
            EditPosterActivity activity0 = editorController2.activity;
            activity0.runOnUiThread(new TaskRunnable(6, editorController2, new BitmapDrawable(activity0.getResources(), bitmap0)));
        } else {
            editorController2.activity.dismissDialog();
            editorController2.updateToolbar();
        }
    }
}

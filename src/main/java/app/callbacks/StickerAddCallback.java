/*
 * Editor callback that adds a chosen sticker element to the poster and, when a save finishes,
 * closes the progress dialog and shows the loader's text or a fallback message.
 */
package app.callbacks;

import com.norriza.art.activities.EditPosterActivity;

import app.content.loader.SimpleLoader;
import app.files.FileUtils;
import app.listeners.StickerModelListener;
import app.model.DesignElement;

public final class StickerAddCallback implements StickerModelListener, SimpleLoader.SimpleCallback {
    public final EditPosterActivity activity;

    public StickerAddCallback(EditPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected(DesignElement stickerModel) {
        activity.addImageSticker(stickerModel);
    }

    /** The editor data was sent (app.editor.ui.ExportTask kind 2): closes the dialog and shows the reply. */
    @Override
    public void onSaved(SimpleLoader loader) {
        // The dialog is dismissed before the toast, whether the loader text or the fallback is
        // shown.
        activity.dismissDialog();
        FileUtils.showToast(activity, loader.text != null ? loader.text : "Something went wrong!");
    }

}

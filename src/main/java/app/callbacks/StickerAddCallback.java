package app.callbacks;

import com.norriza.art.activities.EditPosterActivity;

import app.content.loader.SimpleLoader;
import app.listeners.StickerModelListener;
import app.model.DesignElement;

/**
 * Adds the sticker the user picks to the poster open in EditPosterActivity.
 */
public final class StickerAddCallback implements StickerModelListener, SimpleLoader.SimpleCallback {
    public final EditPosterActivity activity;

    public StickerAddCallback(EditPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected(DesignElement stickerModel) {
        activity.addImageSticker(stickerModel);
    }

}

package stickers;

import app.listeners.StickerModelListener;
import app.model.DesignElement;

/**
 * Receives the sticker picked on the sticker screen. The picker's result handler reports it as a
 * StickerModelListener, which hands it on to applyStickerModel.
 */
public interface StickerModelCallback extends StickerModelListener {
    void applyStickerModel(DesignElement stickerModel);

    @Override
    default void onStickerSelected(DesignElement stickerModel) {
        applyStickerModel(stickerModel);
    }
}

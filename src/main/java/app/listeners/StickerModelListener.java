package app.listeners;

import app.model.DesignElement;

/**
 * Told which sticker the user picked (the "stickerModel" extra of the sticker screen's result).
 */
public interface StickerModelListener {
    void onStickerSelected(DesignElement stickerModel);
}

package app.picker;

import app.model.DesignElement;

/**
 * Receives the element chosen in the sticker browser (the "stickerModel" extra of its result).
 */
public interface ElementPickCallback {
    void onElementPicked(DesignElement designElement);
}

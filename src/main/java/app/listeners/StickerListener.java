package app.listeners;

import app.model.DesignElement;

/**
 * Clicks from a sticker grid: a tapped sticker, and the retry of the footer after a failed page.
 */
public interface StickerListener {
    void onReload();

    void onItemClick(DesignElement designElement);
}

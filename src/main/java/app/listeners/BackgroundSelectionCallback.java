package app.listeners;

import app.model.DesignItem;

/**
 * Clicks from a background grid: a tapped background, and the retry of the footer after a failed
 * page.
 */
public interface BackgroundSelectionCallback {
    void onRetry();

    void onBackgroundSelected(DesignItem designItem);

    /** A tapped cell of the background grid (StickerAdapter): the same as onBackgroundSelected. */
    default void onStickerSelected(DesignItem designItem) {
        onBackgroundSelected(designItem);
    }
}

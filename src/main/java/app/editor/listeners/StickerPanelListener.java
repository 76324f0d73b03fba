/*
 * Connects the text panel to the puzzle view: new text becomes a sticker on the view, and an
 * empty-panel report leads to the back action only when the view has no stickers left.
 */
package app.editor.listeners;

import com.norriza.editor.PuzzleViewActivity;

import ui.shadow.ShadowConfig;
import ui.shadow.AlignmentTextView;
import sticker.TextStickerItem;

public final class StickerPanelListener implements AlignmentTextView.Listener {
    public final PuzzleViewActivity activity;

    public StickerPanelListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextAdded(ShadowConfig stickerConfig) {
        activity.puzzleView.addSticker(new TextStickerItem(activity.getApplicationContext(), stickerConfig));
    }

    @Override
    public void onStickersEmpty() {
        // The panel reports that it is empty, but the view's own sticker list decides, so stickers
        // already placed stop the back action.
        if (activity.puzzleView.getStickers().isEmpty())
            activity.onBackPressed();
    }
}

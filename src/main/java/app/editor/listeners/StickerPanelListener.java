package app.editor.listeners;

import com.norriza.editor.PuzzleViewActivity;

import ui.shadow.ShadowConfig;
import stickers.StickerPanel;
import stickerview.ConfigSticker;

public final class StickerPanelListener implements StickerPanel.Listener {
    public final PuzzleViewActivity activity;

    public StickerPanelListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerAdded(ShadowConfig stickerConfig) {
        activity.puzzleView.addSticker(new ConfigSticker(activity.getApplicationContext(), stickerConfig));
    }

    @Override
    public void onStickersEmpty() {
        // Going back happens only once the puzzle view holds no stickers. Otherwise the call does
        // nothing.
        if (activity.puzzleView.getStickers().isEmpty())
            activity.onBackPressed();
    }
}

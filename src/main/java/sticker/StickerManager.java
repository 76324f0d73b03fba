package sticker;

/**
 * Events of the photo editor's sticker layer.
 */
public final class StickerManager {

    private StickerManager() {
    }

    public interface Listener {
        void onStickerSelected(TextSticker sticker);

        void onStickerDragStarted();

        void onStickerDragEnded();

        void onStickerDeselected();

        void onStickerDropped();

        void onStickerEditRequested(TextSticker sticker);

        void onStickerRotationStarted();

        void onStickerRemoved();

        void onStickerTapped();

        void onStickerLongPressed();

        void onStickerDoubleTapped();

        void onStickerReplaced(TextSticker replacement);
    }
}

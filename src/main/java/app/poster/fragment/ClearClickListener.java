/*
 * Handles two sticker-arrange buttons, chosen by mode. Mode 0 sends the selected sticker one step
 * back in the canvas order. Any other value moves the edited layer down so its bottom lines up as
 * CanvasMath measures it. Both paths then ask the fragment to refresh its buttons.
 */
package app.poster.fragment;

import android.view.View;

import app.crop.TextLayer;
import app.vector.FloatTripleB;
import nj.CanvasMath;

public final class ClearClickListener implements View.OnClickListener {
    public final int mode;
    public final StickerArrangeFragment owner;

    public ClearClickListener(StickerArrangeFragment stickerArrangeFragment, int mode) {
        this.mode = mode;
        this.owner = stickerArrangeFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StickerArrangeFragment stickerArrangeFragment = this.owner;
        switch (mode) {
            case 0:
                stickerArrangeFragment.activity.templateFragment.binding.canvasView.moveStickerBackward();
                // All flags are false, so only the measured offsets and the new index decide which
                // buttons are disabled.
                stickerArrangeFragment.updateButtons(false, false, false, false, false, false);
                return;
            default:
                TextLayer textLayer = stickerArrangeFragment.editItem;
                if (textLayer != null) {
                    FloatTripleB offsets = CanvasMath.topBottomOffsets(textLayer, stickerArrangeFragment.activity.templateFragment.binding.canvasView);
                    stickerArrangeFragment.activity.templateFragment.binding.canvasView.moveStickerBy(0.0f, offsets.y);
                    // The fifth argument is the bottom flag, which keeps the bottom button
                    // disabled after this move. Nothing happens when no layer is being edited.
                    stickerArrangeFragment.updateButtons(false, false, false, false, true, false);
                    return;
                }
                return;
        }
    }
}

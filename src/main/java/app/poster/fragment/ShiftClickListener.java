/*
 * Serves two arrange-panel buttons, chosen by mode. Mode 0 closes the position panel by hiding its
 * container and showing the horizontal text toolbar. Any other value aligns the edited layer to
 * the left.
 */
package app.poster.fragment;

import android.view.View;

import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import app.vector.FloatTripleA;
import nj.CanvasMath;

public final class ShiftClickListener implements View.OnClickListener {
    public final int mode;
    public final StickerArrangeFragment owner;

    public ShiftClickListener(StickerArrangeFragment stickerArrangeFragment, int mode) {
        this.mode = mode;
        this.owner = stickerArrangeFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StickerArrangeFragment stickerArrangeFragment = this.owner;
        switch (mode) {
            case 0:
                ViewUtils.hidePanel(stickerArrangeFragment.activity, stickerArrangeFragment.viewModel.frameTextPositionContainer, true);
                ViewUtils.showPanel(stickerArrangeFragment.activity, stickerArrangeFragment.viewModel.txtHorizontalView, true);
                return;
            default:
                TextLayer textLayer = stickerArrangeFragment.editItem;
                if (textLayer != null) {
                    FloatTripleA offsets = CanvasMath.leftRightOffsets(textLayer, stickerArrangeFragment.activity.templateFragment.binding.canvasView);
                    // The x part of leftRightOffsets is negated, so an offset of 40 moves the
                    // layer by -40.
                    stickerArrangeFragment.activity.templateFragment.binding.canvasView.moveStickerBy(offsets.x * -1.0f, 0.0f);
                    // The second argument is the left flag, which disables the left button once
                    // the move is done.
                    stickerArrangeFragment.updateButtons(false, true, false, false, false, false);
                    return;
                }
                return;
        }
    }
}

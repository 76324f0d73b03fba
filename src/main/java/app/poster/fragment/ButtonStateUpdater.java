/*
 * Recomputes which sticker-arrange buttons are enabled for the layer being edited, as a Runnable
 * that StickerArrangeFragment.updateButtons posts to the canvas view. Each alignment button is
 * measured against the canvas through CanvasMath. It is disabled when its offset is exactly zero
 * or when its matching flag is true. The four ordering buttons are disabled from the selected
 * sticker's index in the canvas list. The six flags are fixed at construction, so each posted
 * instance carries the alignment that was just applied.
 */
package app.poster.fragment;

import android.widget.LinearLayout;

import app.dialogs.ViewUtils;
import nj.CanvasMath;

import java.util.List;

public final class ButtonStateUpdater implements Runnable {
    public final StickerArrangeFragment fragment;
    /**
     * A true flag disables its button whatever offset is measured. This greys out the button for
     * the alignment just applied even when the remeasured float offset is not exactly 0.0f.
     */
    public final boolean alignedTop, alignedMiddle, alignedBottom, alignedLeft, alignedCenter, alignedRight;

    public ButtonStateUpdater(StickerArrangeFragment stickerArrangeFragment, boolean alignedTop, boolean alignedMiddle, boolean alignedBottom, boolean alignedLeft, boolean alignedCenter, boolean alignedRight) {
        this.fragment = stickerArrangeFragment;
        this.alignedTop = alignedTop;
        this.alignedMiddle = alignedMiddle;
        this.alignedBottom = alignedBottom;
        this.alignedLeft = alignedLeft;
        this.alignedCenter = alignedCenter;
        this.alignedRight = alignedRight;
    }

    // Disables every alignment and ordering button whose action would not move the sticker.
    @Override
    public final void run() {
        StickerArrangeFragment stickerArrangeFragment = this.fragment;
        LinearLayout linearLayout = (LinearLayout) stickerArrangeFragment.binding.stickerTop;
        // The x part of topBottomOffsets drives the top button and its y part drives the bottom
        // button. leftRightOffsets is read the same way for the left and right buttons.
        float topOffset = CanvasMath.topBottomOffsets(stickerArrangeFragment.editItem, stickerArrangeFragment.activity.templateFragment.binding.canvasView).x;
        ViewUtils.setDisabled(linearLayout, topOffset == 0.0f || this.alignedTop);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerMiddle, CanvasMath.verticalCenterOffset(stickerArrangeFragment.editItem, stickerArrangeFragment.activity.templateFragment.binding.canvasView) == 0.0f || this.alignedMiddle);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerBottom, CanvasMath.topBottomOffsets(stickerArrangeFragment.editItem, stickerArrangeFragment.activity.templateFragment.binding.canvasView).y == 0.0f || this.alignedBottom);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerLeftPos, CanvasMath.leftRightOffsets(stickerArrangeFragment.editItem, stickerArrangeFragment.activity.templateFragment.binding.canvasView).x == 0.0f || this.alignedLeft);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerCenter, CanvasMath.horizontalCenterOffset(stickerArrangeFragment.editItem, stickerArrangeFragment.activity.templateFragment.binding.canvasView) == 0.0f || this.alignedCenter);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerRightPos, CanvasMath.leftRightOffsets(stickerArrangeFragment.editItem, stickerArrangeFragment.activity.templateFragment.binding.canvasView).y == 0.0f || this.alignedRight);
        // With 5 stickers, index 4 disables forward and front. An index of 0 or 1 disables
        // backward and back.
        int stickerPos = stickerArrangeFragment.activity.templateFragment.binding.canvasView.getStickerPos();
        List stickers = stickerArrangeFragment.activity.templateFragment.binding.canvasView.getStickers();
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerForward, stickerPos == stickers.size() - 1);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerFront, stickerPos == stickers.size() - 1);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerBackward, stickerPos <= 1);
        ViewUtils.setDisabled(stickerArrangeFragment.binding.stickerBack, stickerPos <= 1);
    }
}

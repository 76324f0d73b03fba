/*
 * Recomputes which sticker panel buttons are disabled, running later on the UI thread after
 * EditToolsFragment posts it. Each position button is disabled when a CanvasMath measure of the
 * selected sticker is exactly 0 or when its flag is set. The layer-order buttons are disabled
 * based on the sticker's index in the canvas sticker list.
 */
package app.editor.ui;

import android.widget.LinearLayout;

import app.dialogs.ViewUtils;

import nj.CanvasMath;

import java.util.List;

public final class VisibilityUpdater implements Runnable {
    public final EditToolsFragment fragment;
    public final boolean leftHidden;
    public final boolean topHidden;
    public final boolean bottomHidden;
    public final boolean rightHidden;
    public final boolean extraHidden;
    public final boolean lastHidden;

    /**
     * Parameters are stored in call order, but EditToolsFragment passes its own flags reordered;
     * for example, its fifth argument arrives as z3 and becomes bottomHidden.
     */
    public VisibilityUpdater(EditToolsFragment fragment, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6) {
        this.fragment = fragment;
        this.leftHidden = z;
        this.topHidden = z2;
        this.bottomHidden = z3;
        this.rightHidden = z4;
        this.extraHidden = z5;
        this.lastHidden = z6;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditToolsFragment editToolsFragment = this.fragment;
        LinearLayout stickerTop = (LinearLayout) editToolsFragment.binding.stickerTop;
        float posX = CanvasMath.getPosition(editToolsFragment.sticker, editToolsFragment.activity.templateFragment.editor.canvas).x;
        // Flags pair with buttons as used below: leftHidden drives stickerTop, topHidden
        // stickerMiddle, bottomHidden stickerBottom, rightHidden stickerLeftPos, extraHidden
        // stickerCenter and lastHidden stickerRightPos.
        ViewUtils.setDisabled(stickerTop, posX == 0.0f || this.leftHidden);
        boolean z = CanvasMath.getTop(this.fragment.sticker, this.fragment.activity.templateFragment.editor.canvas) == 0.0f || this.topHidden;
        EditToolsFragment editToolsFragment2 = this.fragment;
        LinearLayout stickerMiddle = (LinearLayout) editToolsFragment2.binding.stickerMiddle;
        ViewUtils.setDisabled(stickerMiddle, z);
        ViewUtils.setDisabled((LinearLayout) editToolsFragment2.binding.stickerBottom, CanvasMath.getPosition(editToolsFragment2.sticker, editToolsFragment2.activity.templateFragment.editor.canvas).y == 0.0f || this.bottomHidden);
        ViewUtils.setDisabled((LinearLayout) editToolsFragment2.binding.stickerLeftPos, CanvasMath.getSize(editToolsFragment2.sticker, editToolsFragment2.activity.templateFragment.editor.canvas).x == 0.0f || this.rightHidden);
        ViewUtils.setDisabled((LinearLayout) editToolsFragment2.binding.stickerCenter, CanvasMath.getSkew(editToolsFragment2.sticker, editToolsFragment2.activity.templateFragment.editor.canvas) == 0.0f || this.extraHidden);
        ViewUtils.setDisabled((LinearLayout) editToolsFragment2.binding.stickerRightPos, CanvasMath.getSize(editToolsFragment2.sticker, editToolsFragment2.activity.templateFragment.editor.canvas).y == 0.0f || this.lastHidden);
        int pos = this.fragment.activity.templateFragment.editor.canvas.getStickerPos();
        List stickers = this.fragment.activity.templateFragment.editor.canvas.getStickers();
        // With 3 stickers, index 2 equals size - 1 and disables forward and front. Index 0 or 1
        // satisfies pos <= 1 and disables backward and back.
        ViewUtils.setDisabled((LinearLayout) this.fragment.binding.stickerForward, pos == stickers.size() - 1);
        ViewUtils.setDisabled((LinearLayout) this.fragment.binding.stickerFront, pos == stickers.size() - 1);
        ViewUtils.setDisabled((LinearLayout) this.fragment.binding.stickerBackward, pos <= 1);
        ViewUtils.setDisabled((LinearLayout) this.fragment.binding.stickerBack, pos <= 1);
    }
}

/*
 * Serves two arrange buttons, chosen by mode. Mode 0 moves the selected sticker one step forward
 * in the canvas order. Any other value centres the edited layer horizontally by moving it by
 * CanvasMath's horizontal centre offset. Each path then has the fragment refresh its buttons.
 */
package app.poster.fragment;

import android.view.View;

import app.crop.TextLayer;
import com.norriza.art.views.CanvasView;
import nj.CanvasMath;

public final class ResetClickListener implements View.OnClickListener {
    public final int mode;
    public final StickerArrangeFragment owner;

    public ResetClickListener(StickerArrangeFragment stickerArrangeFragment, int mode) {
        this.mode = mode;
        this.owner = stickerArrangeFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StickerArrangeFragment stickerArrangeFragment = this.owner;
        switch (mode) {
            case 0:
                stickerArrangeFragment.activity.templateFragment.binding.canvasView.moveStickerForward();
                stickerArrangeFragment.updateButtons(false, false, false, false, false, false);
                return;
            default:
                TextLayer textLayer = stickerArrangeFragment.editItem;
                if (textLayer != null) {
                    CanvasView canvasView = stickerArrangeFragment.activity.templateFragment.binding.canvasView;
                    canvasView.moveStickerBy(CanvasMath.horizontalCenterOffset(textLayer, canvasView), 0.0f);
                    // The fourth argument is the center flag, which keeps the center button
                    // disabled after centring. Nothing happens when no layer is being edited.
                    stickerArrangeFragment.updateButtons(false, false, false, true, false, false);
                    return;
                }
                return;
        }
    }
}

/*
 * Serves two alignment buttons, chosen by mode. Mode 0 moves the edited layer by the y part of
 * CanvasMath.leftRightOffsets. Any other value centres the layer vertically by its vertical centre
 * offset. Neither path does anything without an edited layer, and both post a button refresh
 * carrying the flag of the alignment just applied.
 */
package app.poster.fragment;

import android.view.View;

import app.crop.TextLayer;
import com.norriza.art.views.CanvasView;
import nj.CanvasMath;

public final class ScaleClickListener implements View.OnClickListener {
    public final int mode;
    public final StickerArrangeFragment owner;

    public ScaleClickListener(StickerArrangeFragment stickerArrangeFragment, int mode) {
        this.mode = mode;
        this.owner = stickerArrangeFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StickerArrangeFragment stickerArrangeFragment = this.owner;
        switch (mode) {
            case 0:
                TextLayer textLayer = stickerArrangeFragment.editItem;
                if (textLayer != null) {
                    stickerArrangeFragment.activity.templateFragment.binding.canvasView.moveStickerBy(CanvasMath.leftRightOffsets(textLayer, stickerArrangeFragment.activity.templateFragment.binding.canvasView).y, 0.0f);
                    // The last argument is the right flag.
                    stickerArrangeFragment.updateButtons(false, false, false, false, false, true);
                    return;
                }
                return;
            default:
                TextLayer selectedLayer = stickerArrangeFragment.editItem;
                if (selectedLayer != null) {
                    CanvasView canvasView = stickerArrangeFragment.activity.templateFragment.binding.canvasView;
                    canvasView.moveStickerBy(0.0f, CanvasMath.verticalCenterOffset(selectedLayer, canvasView));
                    // The third argument is the middle flag, since updateButtons takes its flags
                    // in the order top, left, middle, center, bottom, right.
                    stickerArrangeFragment.updateButtons(false, false, true, false, false, false);
                    return;
                }
                return;
        }
    }
}

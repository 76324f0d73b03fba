/*
 * Handles two buttons of the layer panel, chosen by mode. Mode 0 sends the canvas sticker one
 * layer backward; any other mode moves the selected sticker vertically by an offset from
 * CanvasMath.topBottomOffsets. Each branch then posts a button-state refresh through the fragment.
 */
package app.editor.ui;

import android.view.View;

import app.crop.LayerElement;
import app.vector.FloatTripleB;

import nj.CanvasMath;

public final class EditOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final EditToolsFragment fragment;

    public EditOptionClickListener(EditToolsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                this.fragment.activity.templateFragment.binding.canvasView.moveStickerBackward();
                this.fragment.postVisibilityUpdate(false, false, false, false, false, false);
                break;
            default:
                EditToolsFragment editToolsFragment = this.fragment;
                LayerElement layerElement = editToolsFragment.sticker;
                if (layerElement != null) {
                    // Only the y offset is applied, with x passed as 0. The fifth flag, set to
                    // true, disables the stickerBottom button after the move.
                    FloatTripleB position = CanvasMath.topBottomOffsets(layerElement, editToolsFragment.activity.templateFragment.binding.canvasView);
                    this.fragment.activity.templateFragment.binding.canvasView.moveStickerBy(0.0f, position.y);
                    this.fragment.postVisibilityUpdate(false, false, false, false, true, false);
                    break;
                }
                break;
        }
    }
}

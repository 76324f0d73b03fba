package app.editor.ui;

import android.view.View;

import app.crop.LayerElement;
import app.dialogs.ViewUtils;
import app.vector.FloatTripleA;
import com.norriza.art.views.CanvasView;

import nj.CanvasMath;

/**
 * Mode 0 is wired to the close button and mode 1 to stickerLeftPos. Any mode other than 0 takes
 * the default branch.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int mode;
    public final EditToolsFragment fragment;

    public PanelClickListener(EditToolsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditToolsFragment editToolsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Closing swaps the position panel back for the sticker tools row.
                ViewUtils.hidePanel(editToolsFragment.activity, editToolsFragment.state.positionContainer, true);
                ViewUtils.showPanel(editToolsFragment.activity, editToolsFragment.state.panelScroll, true);
                return;
            default:
                LayerElement layerElement = editToolsFragment.sticker;
                if (layerElement != null) {
                    CanvasView canvasView = editToolsFragment.activity.templateFragment.binding.canvasView;
                    FloatTripleA offsets = CanvasMath.leftRightOffsets(layerElement, canvasView);
                    // The left gap is negated, so the sticker's left edge lands on the canvas edge.
                    canvasView.moveStickerBy(offsets.x * -1.0f, 0.0f);
                    editToolsFragment.postVisibilityUpdate(false, true, false, false, false, false);
                }
                return;
        }
    }
}

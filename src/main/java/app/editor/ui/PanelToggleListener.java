package app.editor.ui;

import android.view.View;

import app.crop.LayerElement;
import com.norriza.art.views.CanvasView;

import nj.CanvasMath;

/**
 * Mode 0 is wired to stickerRightPos and mode 1 to stickerMiddle. Any mode other than 0 takes the
 * default branch.
 */
public final class PanelToggleListener implements View.OnClickListener {
    public final int mode;
    public final EditToolsFragment fragment;

    public PanelToggleListener(EditToolsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditToolsFragment editToolsFragment = this.fragment;
        LayerElement layerElement = editToolsFragment.sticker;
        if (layerElement == null) {
            return;
        }
        CanvasView canvasView = editToolsFragment.activity.templateFragment.binding.canvasView;
        switch (this.mode) {
            case 0:
                // The right gap moves the sticker's right edge onto the canvas edge.
                canvasView.moveStickerBy(CanvasMath.leftRightOffsets(layerElement, canvasView).y, 0.0f);
                editToolsFragment.postVisibilityUpdate(false, false, false, false, false, true);
                return;
            default:
                canvasView.moveStickerBy(0.0f, CanvasMath.verticalCenterOffset(layerElement, canvasView));
                // The third flag is the middle button.
                editToolsFragment.postVisibilityUpdate(false, false, true, false, false, false);
                return;
        }
    }
}

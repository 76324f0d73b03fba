package app.editor.ui;

import android.view.View;

import app.crop.LayerElement;
import com.norriza.art.views.CanvasView;

import nj.CanvasMath;

/**
 * Mode 0 is wired to stickerForward and mode 1 to stickerCenter. Any mode other than 0 takes the
 * default branch.
 */
public final class PanelActionListener implements View.OnClickListener {
    public final int mode;
    public final EditToolsFragment fragment;

    public PanelActionListener(EditToolsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditToolsFragment editToolsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                editToolsFragment.activity.templateFragment.binding.canvasView.moveStickerForward();
                // Only the layer order changed, so the sticker's offsets alone decide the buttons.
                editToolsFragment.postVisibilityUpdate(false, false, false, false, false, false);
                return;
            default:
                LayerElement layerElement = editToolsFragment.sticker;
                if (layerElement != null) {
                    CanvasView canvasView = editToolsFragment.activity.templateFragment.binding.canvasView;
                    canvasView.moveStickerBy(CanvasMath.horizontalCenterOffset(layerElement, canvasView), 0.0f);
                    // The fourth flag is the center button.
                    editToolsFragment.postVisibilityUpdate(false, false, false, true, false, false);
                }
                return;
        }
    }
}

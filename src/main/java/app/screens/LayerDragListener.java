package app.screens;

import com.norriza.art.views.CanvasView;
import com.woxthebox.draglistview.DragListView;

import app.crop.CropTransform;

import java.util.ArrayList;

/**
 * Drag listener for the layers list, bound to the given fragment.
 */
public final class LayerDragListener extends DragListView.DragListListenerAdapter {

    public final LayersFragment layersFragment;

    public LayerDragListener(LayersFragment layersFragment) {

        this.layersFragment = layersFragment;
    }

    // The rows run from the top layer down, so row p is the canvas layer at size - 1 - p. The move
    // is one undo step, as the panel's other actions are.
    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        CanvasView canvas = layersFragment.canvasView;
        ArrayList<CropTransform> stickers = canvas.getStickers();
        canvas.pushUndoState();
        CropTransform moved = stickers.remove(stickers.size() - 1 - fromPosition);
        stickers.add(stickers.size() - toPosition, moved);
        canvas.invalidate();
    }
}

package app.screens;

import com.woxthebox.draglistview.DragListView;

/**
 * Drag listener for the layers list, bound to the given fragment.
 */
public final class LayerDragListener extends DragListView.DragListListenerAdapter {

    public final LayersFragment layersFragment;

    public LayerDragListener(LayersFragment layersFragment) {

        this.layersFragment = layersFragment;
    }
}

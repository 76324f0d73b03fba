/*
 * Fragment for the editor's layer panel. It inflates a list layout, finds the empty, loader and
 * drag-list views, and attaches LayerDragListener so that reordering rows reorders the canvas
 * stickers. The host EditPosterActivity is taken at view creation, and its layers panel becomes
 * the container, whose clicks go to ClickHandler with code 1. canvasView, layerAdapter and
 * loaderThread are not assigned in this class. DragShadowBuilder supplies the image shown while a
 * row is dragged.
 */
package app.screens;

import android.graphics.Bitmap;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;
import com.woxthebox.draglistview.DragItem;
import com.woxthebox.draglistview.DragListView;

import app.pdf.data.PdfEntry;
import app.adapter.LayerListAdapter;

import java.util.ArrayList;

public class LayersFragment extends Fragment {

    public RelativeLayout loaderView;
    public RelativeLayout noLayersView;
    public Thread loaderThread;

    public EditPosterActivity editActivity;
    public FrameLayout container;
    public CanvasView canvasView;
    public LayerListAdapter layerAdapter;

    public DragListView dragList;
    public final ArrayList<Pair<Long, PdfEntry>> layers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.list_layout, container, false);


        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast assumes the host is EditPosterActivity.
        editActivity = (EditPosterActivity) requireActivity();
        this.container = editActivity.binding.layersPanel;

        this.noLayersView = view.findViewById(R.id.loutNoLayers);
        this.loaderView = view.findViewById(R.id.loutLoader);
        this.dragList = view.findViewById(R.id.drag_list_view);


        dragList.getRecyclerView().setVerticalScrollBarEnabled(true);
        // A finished drag reorders the stickers of canvasView, so that field must be set before
        // the first drag ends.
        dragList.setDragListListener(new LayerDragListener(this));

        this.container.setOnClickListener(new ClickHandler(this, 1));

        return view;
    }

    public static final class DragShadowBuilder
            extends DragItem {

        public DragShadowBuilder(Context context, int layoutId) {
            super(context, layoutId);
        }

        // Shows a snapshot of the dragged row in the drag view.
        @Override
        public void onBindDragView(View view, View draggedView) {

            // The bitmap takes the row's current width and height. Bitmap.createBitmap throws
            // IllegalArgumentException if either is zero, so the row must already be laid out.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888);

            // The Canvas writes into the bitmap, so the row's draw output ends up in it.
            view.draw(new Canvas(bitmap));

            ((ImageView) draggedView.findViewById(R.id.iv_bg))
                    .setImageBitmap(bitmap);

        }
    }



}

/*
 * Drives a drag-to-reorder list of layers, where each item pairs a Long id with a PdfEntry that
 * supplies the thumbnail key and a CropTransform. Binding loads the thumbnail, picks the show and
 * lock icons from the transform's flags and attaches click objects built from the adapter and the
 * holder. The last row counts as the bottom layer and gets no delete or move control. The drag
 * library tracks rows by the Long in each pair.
 */
package app.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.woxthebox.draglistview.DragItemAdapter;

import app.access.ImageLoader;
import app.crop.CropTransform;
import app.pdf.data.PdfEntry;

import com.norriza.art.R;
import com.norriza.art.views.CanvasView;

import java.util.ArrayList;

public final class LayerListAdapter extends DragItemAdapter<Pair<Long, PdfEntry>, LayerListAdapter.LayerViewHolder> {

    public final FrameLayout container;
    public final int itemLayout;
    public final int handleId;
    /**
     * Passed as the drag-on-long-press flag of DragItemAdapter.ViewHolder; false means a drag
     * starts when the handle view at handleId is touched.
     */
    public final boolean longPressDrag;
    public final CanvasView canvas;

    public LayerListAdapter(ArrayList<Pair<Long, PdfEntry>> list, FrameLayout container, CanvasView canvas) {
        this.container = container;
        this.itemLayout = R.layout.list_item;
        this.handleId = R.id.iv_move;
        this.longPressDrag = false;
        this.canvas = canvas;
        setItemList(list);
    }

    @Override
    public LayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new LayerViewHolder(view);
    }

    @Override
    public long getUniqueItemId(int position) {
        // These ids must stay unique and stable across reorders, because the drag library matches
        // rows by them.
        return mItemList.get(position).first;
    }

    @Override
    public void onBindViewHolder(final LayerViewHolder holder, final int position) {
        // Lets DragItemAdapter take the row's id from getUniqueItemId before the row is restyled.
        super.onBindViewHolder(holder, position);

        // the bottom layer can be neither deleted nor moved
        if (position == getItemCount() - 1) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.moveButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.moveButton.setVisibility(View.VISIBLE);

        }
        // Rows read their entry from mItemList, the base class list filled by setItemList, so
        // positions follow the current drag order.
        PdfEntry entry = mItemList.get(position).second;

        String str = entry.key;
        ImageLoader.loadImageFull(holder.bitmap, str);

        CropTransform crop = entry.spec;
        // change lock icon
        boolean locked = crop.isRotatable();
        holder.lockButton.setImageResource(locked ? R.drawable.ic_locked : R.drawable.ic_unlock);

        boolean visible = crop.isVisible();
        holder.showButton.setImageResource(visible ? R.drawable.ic_show : R.drawable.ic_hide);


        // Re-enabled on every bind because a recycled holder may come from a fixed-aspect row that
        // disabled the lock.
        holder.lockButton.setEnabled(true);
        holder.lockButton.setClickable(true);

        // a permanent layer keeps its lock icon disabled
        if (crop.isFixedAspect()) {
            holder.lockButton.setImageResource(R.drawable.ic_permanent_lock);
            holder.lockButton.setEnabled(false);
            holder.lockButton.setClickable(false);
        }

        // set click listener for the show icon
        holder.showButton.setOnClickListener(new ActionClickHandler(2, this, holder));
        // set click listener for the lock icon
        holder.lockButton.setOnClickListener(new ActionClickListener4(3, this, holder));
        // set click listener for the delete icon
        holder.deleteButton.setOnClickListener(new ActionClickListener(2, this, holder));
    }

    public final class LayerViewHolder extends DragItemAdapter.ViewHolder {
        public final ImageView bitmap, moveButton, deleteButton, showButton, lockButton;

        public LayerViewHolder(View view) {
            super(view, handleId, longPressDrag);

            this.bitmap = view.findViewById(R.id.iv_bitmap);
            this.showButton = view.findViewById(R.id.iv_show);
            this.deleteButton = view.findViewById(R.id.iv_delete);
            this.moveButton = view.findViewById(R.id.iv_move);
            this.lockButton = view.findViewById(R.id.iv_lock);
        }

        @Override
        public void onItemClicked(View view) {}
    }

}

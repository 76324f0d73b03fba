package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norriza.art.R;

import java.util.ArrayList;

import app.models.OrderAddon;

/**
 * The reference images of a custom order, shown as a horizontal strip; each has a remove button
 * that asks the screen to confirm the removal. A picked image carries its file path in name, one
 * already on the server its url.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public final ArrayList<OrderAddon> items = new ArrayList<>();
    /** The attached images: the same list as items. */
    public final ArrayList<OrderAddon> images = items;
    public final ArrayList<OrderAddon> addons = items;
    public final boolean editMode;
    public RemoveListener errorCallback;
    public ClickListener callback;

    public ImageAdapter(boolean editMode) {
        this.editMode = editMode;
    }

    public final void setCallback(ClickListener callback) {
        this.callback = callback;
    }

    public final void addItem(OrderAddon item, RecyclerView list) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        list.scrollToPosition(items.size() - 1);
    }

    public final void removeItem(int index, RecyclerView list) {
        items.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, items.size());
    }

    /** Removes a reference image that is not on the server yet (app.poster.sticker.LayerActionHandler). */
    public final void removeAddon(int index, RecyclerView list) {
        removeItem(index, list);
    }

    /** Tells the list the item at index was taken out; count is the number of items left. */
    public final void onItemRemoved(int index, int count) {
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, count);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_order_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        OrderAddon item = items.get(position);
        Glide.with(holder.image).load(item.url != null ? item.url : item.name).into(holder.image);
        holder.remove.setOnClickListener(view -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            if (errorCallback != null) errorCallback.onRemoveClicked(index);
            if (callback != null) callback.onItemSelected(index);
        });
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View remove;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgItem);
            remove = view.findViewById(R.id.imgRemove);
        }
    }

    /** Place-order screen: remove tapped on the image at index. */
    public interface RemoveListener {
        void onRemoveClicked(int index);
    }

    /** Update-order screen: remove tapped on the image at index. */
    public interface ClickListener {
        void onItemSelected(int index);
    }
}

/*
 * Shows a grid or list of editable images, loading each item's hint image with Glide and showing
 * an add icon only for items whose visible flag is set. The adapter keeps the caller's list by
 * reference and reads it on every count and bind, so edits to that list appear after the adapter
 * is notified. Row clicks go to an ActionClickListener built with the adapter, the bound position,
 * the item and the code 2.
 */
package app.editor.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lanrezo.handlers.ActionClickListener;
import app.template.model.EditableImage;

import com.bumptech.glide.Glide;
import com.norriza.art.R;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    public interface ImageSelectListener {
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView addIcon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            addIcon = itemView.findViewById(R.id.iv_add_icon);
        }
    }

    public final ArrayList<EditableImage> items;
    public final Activity activity;
    public final ImageSelectListener listener;

    public ImageListAdapter(Activity activity,
                            ArrayList<EditableImage> items,
                            ImageSelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        EditableImage item = items.get(position);
        // Glide.with(activity) ties the request to the activity's lifecycle, and thumbnail(0.1f)
        // shows a copy at a tenth of the target size while the full image loads.
        Glide.with(this.activity)
             .load(item.hint)
             .thumbnail(0.1f)
             .into(holder.image);

        // GONE also removes the icon from layout, so rows without it take no space for it.
        holder.addIcon.setVisibility(item.visible ?
                View.VISIBLE :
                View.GONE);

        // A fresh listener is set on every bind, so a recycled row reports its new position and
        // item rather than the ones it was first bound with.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position, item, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

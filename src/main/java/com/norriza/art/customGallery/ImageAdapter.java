/*
 * Binds a grid of image cells for the picker. Each non-null ImageItem loads its path into the cell
 * and gets a border when the shared PathList already holds that path, while a null item becomes a
 * camera cell. The item list is the one passed in, and the owning activity swaps it when the
 * folder changes. Every bind attaches a ClickHandler built from this adapter and holder. It then
 * casts the Callback back to ImagesSelectorActivity to refresh the selection count, so the
 * listener must be that activity or binding throws.
 */
package com.norriza.art.customGallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.adapter.ClickHandler;

import app.access.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import gallery.ImageItem;
import gallery.PathList;

import selector.Callback;
import android.view.LayoutInflater;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final PathList selectionState;
    public final Callback listener;
    public final SelectionListener selectionListener;
    /**
     * Not final, because ImagesSelectorActivity swaps in a folder's own image list and then calls
     * notifyDataSetChanged.
     */
    public List<ImageItem> items;

    public ImageAdapter(Context context, ArrayList paths, PathList pathList, Callback listener, SelectionListener selectionListener) {
        this.context = context;
        // Keeps the passed list itself rather than a copy, so later changes to that list show up
        // on the next bind.
        items = paths;
        selectionState = pathList;
        this.listener = listener;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        View itemView = holder.itemView;
        // The holder is stored as the view's tag, so code that holds only the view can get the
        // holder back.
        itemView.setTag(holder);

        ImageItem item = items.get(position);
        ImageView imageView = holder.imageView;
        // Cells are recycled, so the camera cell's background is cleared before every bind, or it
        // would stay on image cells.
        imageView.setBackground(null);
        // A null item shows the camera option.
        if (item != null) {
            String imagePath = item.path;
            ImageLoader.loadImage(imageView, imagePath);
            // If the path is already selected, show the border.
            if (selectionState.paths.contains(imagePath)) {
                holder.ratioLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.text_border, null));
            } else {
                holder.ratioLayout.setBackground(null);
            }
        } else {
            holder.ratioLayout.setBackground(null);
            imageView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.gra_topbar, null));
            imageView.setImageResource(R.drawable.ic_camera);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        itemView.setOnClickListener(new ClickHandler(3, this, holder));
        // Refresh the selection count.
        ((ImagesSelectorActivity) listener).updateSelectionUi();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_image_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    public interface SelectionListener {
    }

    /**
     * Caches the cell's image view and the RatioRelativeLayout whose background carries the
     * selection border, so binding does not look them up each time.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView imageView;
        public final RatioRelativeLayout ratioLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = itemView.findViewById(R.id.image_drawee);
            ratioLayout = itemView.findViewById(R.id.parentView);
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }
}

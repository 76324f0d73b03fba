/*
 * Shows one cell for each name in FilterNames.NAMES, with the name as its label and a thumbnail
 * loaded from the app's assets. The cell at selectedIndex gets the primary colour behind it and is
 * inset by padding, while every other cell stays transparent. Each bound cell gets a click object
 * built from the adapter and its holder.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.access.ImageLoader;
import app.events.EditorEventHandler;
import app.filter.FilterNames;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

/**
 * The sticker effect list: one row per name. Each cell's label and thumbnail come from FilterNames.NAMES at that
 * position.
 */
public final class FilterAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final FilterListener listener;
    /**
     * Three density-independent pixels converted to pixels: at density 2.0 this gives 3 × 2.0 = 6
     * px, and the cast drops any fraction.
     */
    public final int padding;
    /**
     * Starts at 0, so the first effect is highlighted before any click.
     */
    public int selectedIndex = 0;

    public FilterAdapter(EditPosterActivity editPosterActivity, EditorEventHandler filterListener) {
        activity = editPosterActivity;
        listener = filterListener;
        padding = (int) (3 * editPosterActivity.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_filter, viewGroup, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FilterViewHolder mHolder = (FilterViewHolder) viewHolder;

        // Transparent, unpadded defaults are set first because a recycled cell may still carry the
        // highlight.
        mHolder.card.setCardBackgroundColor(Color.TRANSPARENT);
        mHolder.card.setContentPadding(0, 0, 0, 0);
        if (position == selectedIndex) {
            mHolder.card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            mHolder.card.setContentPadding(padding, padding, padding, padding);
        }
        mHolder.label.setText(FilterNames.NAMES[position]);
        // The path is the name plus .jpg inside the assets filters folder, so each name needs a
        // matching image file there.
        String url = "file:///android_asset/filters/" + FilterNames.NAMES[position] + ".jpg";
        ImageLoader.loadImage(mHolder.thumb, url);

        ActionClickListener2 clickListener = new ActionClickListener2(3, this, mHolder);
        mHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // One row per effect name.
        return FilterNames.NAMES.length;
    }

    public interface FilterListener {
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumb;
        public final TextView label;
        public final CardView card;

        public FilterViewHolder(View v) {
            super(v);
            card = v.findViewById(R.id.filter_rel);
            thumb = v.findViewById(R.id.imageView);
            label = v.findViewById(R.id.txt_effect);
        }

    }

}

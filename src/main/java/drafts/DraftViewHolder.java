package drafts;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the drafts list; adapter is the list it belongs to.
 */
public final class DraftViewHolder extends RecyclerView.ViewHolder {
    public final DraftAdapter adapter;
    public final ImageView thumb;

    public DraftViewHolder(DraftAdapter adapter, ImageView thumb) {
        super(thumb);
        this.adapter = adapter;
        this.thumb = thumb;
    }
}

package app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.TemplateRecord;

/**
 * The saved designs list: one thumbnail per TemplateRecord, newest first. emptyView is shown by the
 * owner when the list is empty.
 */
public final class DesignAdapter extends RecyclerView.Adapter<DesignAdapter.DesignHolder> {
    public final ArrayList<TemplateRecord> items;
    public final View emptyView;

    public DesignAdapter(ArrayList<TemplateRecord> items, View emptyView) {
        this.items = items;
        this.emptyView = emptyView;
    }

    /** Redraws the whole list after items changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DesignHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumb = new ImageView(parent.getContext());
        thumb.setAdjustViewBounds(true);
        thumb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DesignHolder(thumb);
    }

    @Override
    public void onBindViewHolder(DesignHolder holder, int position) {
        TemplateRecord record = items.get(position);
        holder.thumb.setImageBitmap(record.thumbPath != null ? BitmapFactory.decodeFile(record.thumbPath) : null);
    }

    public static final class DesignHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public DesignHolder(ImageView thumb) {
            super(thumb);
            this.thumb = thumb;
        }
    }
}

package app.pdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norriza.art.R;

import java.util.ArrayList;

import app.adapter.ActionClickListener4;
import app.media.MediaItem;

/**
 * Grid of saved files on the "my creations" pages: a thumbnail (the image itself, or the PDF's
 * first-page bitmap) and the file name. A tap asks the listener for the item's menu.
 */
public final class ExportAdapter extends RecyclerView.Adapter<ExportAdapter.ExportHolder> {
    public final Context context;
    public final ArrayList<MediaItem> items;
    public final ExportListener listener;

    public interface ExportListener {
        void showItemMenu(int position);
    }

    public ExportAdapter(Context context, ArrayList<MediaItem> items, ExportListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(ExportHolder holder, int position) {
        MediaItem item = items.get(position);
        if (item.bitmap != null) {
            holder.thumbnail.setImageBitmap(item.bitmap);
        } else if (item.isPdf) {
            holder.thumbnail.setImageResource(R.drawable.ic_pdf);
        } else {
            Glide.with(context).load(item.uri != null ? item.uri : item.path).into(holder.thumbnail);
        }
        holder.name.setText(item.name);
        ActionClickListener4 menuClick = new ActionClickListener4(6, this, holder);
        holder.itemView.setOnClickListener(menuClick);
        holder.more.setOnClickListener(menuClick);
    }

    public static final class ExportHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final ImageView more;

        public ExportHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgCreation);
            name = itemView.findViewById(R.id.tvCreationName);
            more = itemView.findViewById(R.id.imgCreationMore);
        }
    }
}

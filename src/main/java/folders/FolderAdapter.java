package folders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;

import java.util.List;

import app.access.ImageLoader;
import gallery.FolderItem;
import gallery.FolderList;

/**
 * Rows of the folder pop-up: cover, name and image count, with a mark on the current folder. A tap
 * makes that folder current and tells the picker.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public final List items;
    public final FolderList folders;
    public final ImagesSelectorActivity activity;

    public FolderAdapter(List items, FolderList folders, ImagesSelectorActivity activity) {
        this.items = items;
        this.folders = folders;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        FolderItem folder = (FolderItem) items.get(position);
        ImageLoader.loadImage(holder.cover, folder.coverImagePath);
        holder.name.setText(folder.name);
        holder.count.setText(String.valueOf(folder.images.size()));
        holder.selected.setVisibility(folders.currentIndex == position ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = folders.currentIndex;
            folders.currentIndex = pos;
            folders.selectedFolder = (FolderItem) items.get(pos);
            notifyItemChanged(old);
            notifyItemChanged(pos);
            activity.onFolderChange();
        });
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;
        public final ImageView selected;

        public FolderHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.folder_cover);
            name = itemView.findViewById(R.id.folder_name);
            count = itemView.findViewById(R.id.folder_count);
            selected = itemView.findViewById(R.id.folder_selected);
        }
    }
}

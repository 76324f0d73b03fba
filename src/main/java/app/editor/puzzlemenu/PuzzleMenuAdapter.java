package app.editor.puzzlemenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ActionClickListener;

import com.norriza.art.R;

import java.util.ArrayList;

/**
 * The menu shown while a collage piece is selected: replace, crop, filter, rotate and flips. A
 * click goes through ActionClickListener 15, which acts on listener by the item's type.
 */
public final class PuzzleMenuAdapter extends RecyclerView.Adapter<PuzzleMenuAdapter.PuzzleMenuHolder> {

    public static final class PuzzleMenuItem {
        public final String name;
        public final int icon;
        public final ImageState type;

        public PuzzleMenuItem(String name, int icon, ImageState type) {
            this.name = name;
            this.icon = icon;
            this.type = type;
        }
    }

    public final class PuzzleMenuHolder extends RecyclerView.ViewHolder {
        public final PuzzleMenuAdapter adapter = PuzzleMenuAdapter.this;
        public final ImageView icon;
        public final TextView name;

        public PuzzleMenuHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgView);
            name = itemView.findViewById(R.id.tvName);
            itemView.setOnClickListener(new ActionClickListener(this, 15));
        }
    }

    public final ArrayList<PuzzleMenuItem> menuItems = new ArrayList<>();
    public final Object listener;

    public PuzzleMenuAdapter(Object listener) {
        this.listener = listener;
        menuItems.add(new PuzzleMenuItem("Replace", R.drawable.ic_gallery, ImageState.REPLACE));
        menuItems.add(new PuzzleMenuItem("Crop", R.drawable.ic_cat_crop, ImageState.CROP));
        menuItems.add(new PuzzleMenuItem("Filter", R.drawable.f1_icon, ImageState.FILTER));
        menuItems.add(new PuzzleMenuItem("Rotate", R.drawable.ic_rotate, ImageState.ROTATE));
        menuItems.add(new PuzzleMenuItem("Flip H", R.drawable.ic_flip_horizontal, ImageState.H_FLIP));
        menuItems.add(new PuzzleMenuItem("Flip V", R.drawable.ic_flip_vertical, ImageState.V_FLIP));
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @NonNull
    @Override
    public PuzzleMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PuzzleMenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleMenuHolder holder, int position) {
        PuzzleMenuItem item = menuItems.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
    }
}

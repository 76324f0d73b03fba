package com.norriza.editor.features.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs2.ActionClickListener;
import app.theme.ThemeColors;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.norriza.art.R;

import java.util.ArrayList;

/**
 * Effect picker of the mosaic dialog: each item is an effect (pixelate or blur) shown as a small
 * preview of the photo. A tap (app.dialogs2.ActionClickListener 9) selects the item, builds the
 * effect picture on the listener (a MosaicHolder) and hands the item to its MosaicView.
 */
public final class MosaicAdapter extends RecyclerView.Adapter<MosaicAdapter.MosaicViewHolder> {
    public Context context;
    public ArrayList<MosaicItem> items = new ArrayList<>();
    public MosaicListener listener;
    public int selectedPosition = 0;
    public int borderWidth;

    public MosaicAdapter(Context context, MosaicListener listener, int borderWidth) {
        this.context = context;
        this.listener = listener;
        this.borderWidth = borderWidth;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MosaicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MosaicViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MosaicViewHolder holder, int position) {
        holder.imageView.setImageBitmap(items.get(position).icon);
        // Only the selected item's border is coloured; the others keep a transparent border of
        // the same width, so the items keep their size.
        holder.imageView.setBorderColor(position == selectedPosition ? ThemeColors.ColorResolver.resolve(context, R.color.mainColor) : 0);
        holder.imageView.setBorderWidth(borderWidth);
    }

    /** The effect a brushed area gets. */
    public enum Mode {
        MOSAIC,
        BLUR
    }

    /** Implemented by the dialog that owns the picker. */
    public interface MosaicListener {
    }

    public static final class MosaicItem {
        public final Mode mode;
        public final Bitmap icon;

        public MosaicItem(Mode mode, Bitmap icon) {
            this.mode = mode;
            this.icon = icon;
        }
    }

    public static final class MosaicViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final MosaicAdapter adapter;
        public final RoundedImageView imageView;

        public MosaicViewHolder(MosaicAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.imageView = (RoundedImageView) itemView.findViewById(R.id.splash);
            itemView.setOnClickListener(new ActionClickListener(this, 9));
        }
    }
}

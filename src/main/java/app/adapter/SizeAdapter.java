/*
 * Shows size options from a list of TileInfo entries, each with an icon resource, a label and a
 * description. A tap hands the bound entry, together with this adapter, to ActionClickListener
 * kind 3.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.pdf.data.TileInfo;
import app.callbacks4.CallbackDispatcher;

import java.util.ArrayList;
import android.view.ViewGroup;

/**
 * Adapter listing the available size options.
 */
public final class SizeAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final SizeCallback callback;
    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes appear after
     * the next notify.
     */
    public final ArrayList<TileInfo> sizes;

    public SizeAdapter(Activity activity, ArrayList sizes, CallbackDispatcher callback) {
        this.activity = activity;
        this.sizes = sizes;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.sizes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SizeViewHolder sizeViewHolder = (SizeViewHolder) viewHolder;
        TileInfo tileInfo = this.sizes.get(i);
        // tileInfo.kind is passed as a drawable resource id, so it must name a valid drawable.
        sizeViewHolder.sizeIcon.setImageResource(tileInfo.kind);
        sizeViewHolder.sizeText.setText(tileInfo.label);
        sizeViewHolder.descText.setText(tileInfo.description);
        // The listener captures the TileInfo itself, not a position, so the click reports the
        // entry that was bound even if the list shifts later.
        sizeViewHolder.itemView.setOnClickListener(new ActionClickListener(3, this, tileInfo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new SizeViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_size, recyclerView, false));
    }

    public interface SizeCallback {
    }

    public static final class SizeViewHolder extends RecyclerView.ViewHolder {
        public final TextView descText;
        public final ImageView sizeIcon;
        public final TextView sizeText;

        public SizeViewHolder(View view) {
            super(view);
            this.sizeIcon = view.findViewById(R.id.ivSize);
            this.sizeText = view.findViewById(R.id.tvSize);
            this.descText = view.findViewById(R.id.tvDesc);
        }
    }
}

/*
 * Handles taps on sticker grid items for two adapters: kind 0 serves StickerAdapter, and any other
 * value serves StickerAdapter3. Both branches ignore a tap while the loader is visible and retry
 * an image that looks unloaded. Otherwise they report the item at itemHolder's current adapter
 * position to the adapter's callback.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * holder supplies the loader and image views, and itemHolder supplies the position of the
     * reported item. StickerAdapter passes the same holder for both.
     */
    public final RecyclerView.ViewHolder holder, itemHolder;

    public StickerClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder itemHolder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RecyclerView.ViewHolder viewHolder = this.itemHolder;
        RecyclerView.ViewHolder viewHolder2 = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                StickerAdapter stickerAdapter = (StickerAdapter) adapter;
                StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder) viewHolder2;
                if (stickerViewHolder.loaderView.getVisibility() != View.VISIBLE) {
                    // CENTER_INSIDE is the scale type loadImage sets, taken here to mean the image
                    // is not yet loaded, so the tap reloads it instead of selecting.
                    if (stickerViewHolder.imageView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
                        stickerAdapter.loadImage(stickerViewHolder);
                        return;
                    } else {
                        stickerAdapter.callback.onStickerSelected(stickerAdapter.stickers.get(viewHolder.getAdapterPosition()));
                        return;
                    }
                }
                return;
            default:
                StickerAdapter3 stickerAdapter3 = (StickerAdapter3) adapter;
                StickerAdapter3.StickerHolder stickerHolder = (StickerAdapter3.StickerHolder) viewHolder2;
                if (stickerHolder.loader.getVisibility() != View.VISIBLE) {
                    // An image tagged "error" marks a failed load, and the tap rebinds it instead
                    // of selecting.
                    if (stickerHolder.image.getTag() == "error") {
                        stickerAdapter3.bindStickerImage(stickerHolder);
                        return;
                    } else {
                        stickerAdapter3.callback.onItemClick(stickerAdapter3.stickers.get(viewHolder.getAdapterPosition()));
                        return;
                    }
                }
                return;
        }
    }
}

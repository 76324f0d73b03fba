package com.norriza.editor.features.sticker.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.screens.ClickHandler;

/**
 * Tab row of the sticker picker: one icon per sticker page. Tapping a tab shows its page in the
 * pager (app.screens.ClickHandler 13).
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    public final ViewPager pager;
    public final List<Integer> icons;

    public StickerAdapter(ViewPager pager, List<Integer> icons) {
        this.pager = pager;
        this.icons = icons;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new StickerHolder(this, icon);
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        holder.icon.setImageResource(icons.get(position));
        holder.icon.setSelected(pager.getCurrentItem() == position);
    }

    public static final class StickerHolder extends RecyclerView.ViewHolder {
        public final StickerAdapter outer;
        public final ImageView icon;

        public StickerHolder(StickerAdapter outer, ImageView icon) {
            super(icon);
            this.outer = outer;
            this.icon = icon;
            icon.setOnClickListener(new ClickHandler(this, 13));
        }
    }
}

/*
 * Supplies the sticker picker's pages. Each page is a newly inflated four-column grid listing one
 * inner array of STICKERS, and tapping a cell hands that drawable to the activity's addSticker.
 * instantiateItem adds each page to the container and destroyItem removes it, with the view itself
 * serving as the page key. The page count is a fixed 13, and instantiateItem indexes STICKERS by
 * position, so the two must agree.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.norriza.art.R;
import com.norriza.editor.EditImageActivity;

public final class StickerPagerAdapter extends PagerAdapter {
    /** The stickers of each of the 13 pages; a page's tab shows its first sticker. */
    public static final int[][] STICKERS = {{R.drawable.sticker_1}, {R.drawable.sticker_2}, {R.drawable.sticker_3},
            {R.drawable.sticker_4}, {R.drawable.sticker_5}, {R.drawable.sticker_6}, {R.drawable.sticker_7},
            {R.drawable.sticker_8}, {R.drawable.sticker_9}, {R.drawable.sticker_10}, {R.drawable.sticker_11},
            {R.drawable.sticker_12}, {R.drawable.sticker_13}};
    public final EditImageActivity activity;

    public StickerPagerAdapter(EditImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view) {
        // The object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) view);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new sticker_items layout with no parent. The returned view is the
        // object that isViewFromObject compares against.
        View view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.sticker_items, null, false);
        // The page lists its stickers; a tap puts one on the photo.
        RecyclerView list = view.findViewById(R.id.rvStickers);
        // Four cells per row; with one sticker per page, each grid shows a single cell.
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(new PageAdapter(activity, STICKERS[position]));
        container.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        // Must equal STICKERS.length; adding or removing a page means changing both.
        return 13;
    }

    /** The stickers of one page. */
    public static final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final EditImageActivity activity;
        /**
         * One inner array of STICKERS; its length is the item count.
         */
        public final int[] stickers;

        public PageAdapter(EditImageActivity activity, int[] stickers) {
            this.activity = activity;
            this.stickers = stickers;
        }

        @Override
        public int getItemCount() {
            return stickers.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // 64 dp converted to pixels, so at density 2.0 a cell is 128 by 128 pixels.
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; it only holds the
            // ImageView.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Captured by the click lambda, so a tap adds the drawable bound at this position.
            int sticker = stickers[position];
            ((ImageView) holder.itemView).setImageResource(sticker);
            holder.itemView.setOnClickListener(v -> activity.addSticker(sticker));
        }
    }
}

/*
 * Shows a scrollable row of puzzle layout previews, each drawn in a SquarePuzzleView with lines
 * on, touch off and line size 6. The activity, layouts, bitmaps, listener and selectedPosition
 * fields are set from outside, and a null layouts list counts as empty. The selected layout gets
 * the main theme color behind it and the rest get the unselected color. When bitmaps are set, they
 * fill the preview's areas, reused in turn when the layout has more areas than there are bitmaps.
 */
package app.editor.puzzle;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lanrezo.handlers.ActionClickListener;
import app.theme.ThemeColors;

import com.norriza.art.R;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.features.puzzle.PuzzleLayout;
import com.norriza.editor.features.puzzle.SquarePuzzleView;

import java.util.List;
import android.view.LayoutInflater;

public final class PuzzleListAdapter extends RecyclerView.Adapter<PuzzleListAdapter.PuzzleViewHolder> {
    public interface PuzzleSelectListener {
    }

    public static final class PuzzleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by onCreateViewHolder after the holder is built, not by its constructor.
         */
        public SquarePuzzleView puzzleView;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PuzzleViewActivity activity;
    public List<PuzzleLayout> layouts;
    public PuzzleSelectListener listener;
    public int selectedPosition;
    public List<Bitmap> bitmaps;

    @Override
    public int getItemCount() {
        if (this.layouts == null) {
            return 0;
        }
        return this.layouts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
        // The item is final so the click listener below can capture it.
        final PuzzleLayout item = layouts.get(position);
        viewHolder.puzzleView.setNeedDrawLine(true);
        viewHolder.puzzleView.setNeedDrawOuterLine(true);
        viewHolder.puzzleView.setTouchEnable(false);
        viewHolder.puzzleView.setLineSize(6);
        viewHolder.puzzleView.setPuzzleLayout(item);

        if (selectedPosition == position) {
            viewHolder.puzzleView.setBackgroundColor(ThemeColors.ColorResolver.resolve(activity, R.color.mainColor));
        } else {
            viewHolder.puzzleView.setBackgroundColor(ThemeColors.ColorResolver.resolve(activity, R.color.unselected_color));
        }

        // The listener gets the layout and its bound position; a new one is set each bind so
        // recycled rows report their current item.
        viewHolder.itemView.setOnClickListener(
                new ActionClickListener(this, item, position));

        if (this.bitmaps != null) {
            int bitmapsSize = this.bitmaps.size();
            // More areas than bitmaps: bitmaps are reused in order by index modulo the count, so 5
            // areas with 2 bitmaps get bitmaps 0, 1, 0, 1, 0.
            if (item.getAreaCount() > bitmapsSize) {
                for (int i = 0; i < item.getAreaCount(); i++) {
                    viewHolder.puzzleView.addBitmap(this.bitmaps.get(i % bitmapsSize));
                }
            } else {
                // Otherwise every bitmap is added once, in list order.
                for (Bitmap bitmap : this.bitmaps) {
                    viewHolder.puzzleView.addBitmap(bitmap);
                }
                viewHolder.puzzleView.postInvalidate();
            }
        }
    }

    @NonNull
    @Override
    public PuzzleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false);
        PuzzleViewHolder viewHolder = new PuzzleViewHolder(view);
        viewHolder.puzzleView = view.findViewById(R.id.puzzle);
        return viewHolder;
    }

    /** Rebinds every row, so the selected layout's highlight moves. */
    public void refresh() {
        notifyDataSetChanged();
    }
}

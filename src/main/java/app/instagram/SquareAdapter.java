/*
 * Backs the background picker. Each SquareItem is drawn as either a solid color or a resource
 * background. The item at selectedPosition gets a visible border, and the others get a transparent
 * one. items and context must be assigned before the adapter is attached, because counting and
 * binding read them directly.
 */
package app.instagram;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.MultiClickListener;

import com.norriza.art.R;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.SquareViewHolder> {
    public ArrayList<SquareItem> items;
    public SquareSelectionListener listener;
    public Context context;
    /**
     * Defaults to 0, so the first item is highlighted until this changes. After changing it, the
     * affected rows must be rebound for the border to move.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SquareViewHolder squareViewHolder, int i) {
        SquareItem squareItem = items.get(i);
        // isColor decides how value is read: as an ARGB color, or as a drawable or color resource
        // id.
        if (squareItem.isColor) {
            squareViewHolder.squareView.setBackgroundColor(squareItem.value);
        } else {
            squareViewHolder.squareView.setBackgroundResource(squareItem.value);
        }
        squareViewHolder.wrapperView.setBackground(this.context.getDrawable(this.selectedPosition == i ? R.drawable.border_view : R.drawable.border_transparent_view));
    }

    @Override
    public SquareViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SquareViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.square_view_item, viewGroup, false));
    }

    public interface SquareSelectionListener {

    }

    public final class SquareViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT = 0;

        public final View squareView;

        public final ConstraintLayout wrapperView;

        public SquareViewHolder(View view) {
            super(view);
            this.squareView = view.findViewById(R.id.squareView);
            this.wrapperView = (ConstraintLayout) view.findViewById(R.id.wrapSquareView);
            // Click handling is attached once per holder, not on every bind.
            view.setOnClickListener(new MultiClickListener(this, 14));
        }

        /** The adapter this holder belongs to. */
        public final SquareAdapter adapter = SquareAdapter.this;
    }

    public final class SquareItem {
        public boolean isColor;

        public String label;

        public int value;

        public SquareItem(int i, String str) {
            this.value = i;
            this.label = str;
        }

        /**
         * Leaves isColor false, value 0 and label null; callers fill in the fields afterward, as
         * the palette loop in InstagramDialogFragment does.
         */
        public SquareItem() {
        }

    }

}

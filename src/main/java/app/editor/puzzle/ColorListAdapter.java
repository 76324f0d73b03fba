/*
 * Builds a palette of color swatches, white and black first, followed by the preset colors from
 * CanvasMath minus the last two. Each ColorItem is drawn as a solid color, a drawable, or a
 * background resource depending on its fields, and the row at selectedPosition gets a visible
 * border while the others get a transparent one. Clicks are wired once per holder to a
 * ConfirmClickListener, which reaches the adapter through the holder's adapter() method.
 */
package app.editor.puzzle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nj.CanvasMath;
import app.editor.text.ConfirmClickListener;

import com.norriza.art.R;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorViewHolder> {
    public Context context;
    /**
     * A raw list holding ColorItem objects, cast back at bind time.
     */
    public ArrayList colors;
    public ColorSelectListener listener;
    /**
     * Index of the highlighted swatch; it starts at 0, so the white entry is bordered until it is
     * changed.
     */
    public int selectedPosition;

    public interface ColorSelectListener {
        void onColorSelected(ColorItem item);
    }

    /**
     * Declared as an inner class so each holder can hand back its enclosing adapter.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout wrapSquareView;
        public final View squareView;
        public final ImageView imageView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            squareView = itemView.findViewById(R.id.squareView);
            wrapSquareView = itemView.findViewById(R.id.wrapSquareView);
            imageView = itemView.findViewById(R.id.imgView);
            // The image view starts hidden; only drawable-backed items show it.
            imageView.setVisibility(View.GONE);
            // Attached once when the holder is made, not on every bind, so the listener has to
            // read the position from the holder.
            itemView.setOnClickListener(new ConfirmClickListener(this, 11));
        }

        /** The list this row belongs to. */
        public ColorListAdapter adapter() {
            return ColorListAdapter.this;
        }
    }

    /**
     * With isColor false and no drawable, color is used as a resource id rather than a color
     * value.
     */
    public static final class ColorItem {
        public int color;
        public boolean isColor = false;
        public boolean isHighlighted = false;
        public Drawable drawable;

        public ColorItem(int color) {
            this.color = color;
        }

        // Marks the item as a plain color value rather than a resource.
        public ColorItem(int color, int i) {
            this.color = color;
            this.isColor = true;
        }

        public ColorItem() {
        }
    }

    public ColorListAdapter(Context context, ColorSelectListener listener) {
        this.colors = new ArrayList();
        this.context = context;
        this.listener = listener;

        this.colors.add(new ColorItem(Color.parseColor("#ffffff"), 0));

        this.colors.add(new ColorItem(Color.parseColor("#000000"), 0));

        ArrayList presetColors = CanvasMath.getPresetColors();
        // size() - 2 drops the last two presets; for 10 presets, indexes 0 to 7 are added, giving
        // 10 swatches with white and black. With fewer than 2 presets the loop does not run.
        for (int i = 0; i < presetColors.size() - 2; i++) {
            this.colors.add(new ColorItem(Color.parseColor(((String) presetColors.get(i))), 0));
        }
    }

    // Not usable: always throws.
    public ColorListAdapter() {
        throw null;
    }

    public ColorListAdapter(int i) {
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder viewHolder, int position) {
        ColorItem item = (ColorItem) colors.get(position);
        if (item.isColor) {
            viewHolder.squareView.setBackgroundColor(item.color);
        } else if (item.drawable != null) {
            // Drawable items swap the square for the image view.
            viewHolder.squareView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setImageDrawable(item.drawable);
        } else {
            viewHolder.squareView.setBackgroundResource(item.color);
        }
        viewHolder.wrapSquareView.setBackground(selectedPosition == position ? context.
                getDrawable(R.drawable.border_view) :
                context.getDrawable(R.drawable.border_transparent_view));
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.square_view_item, parent, false));
    }
}

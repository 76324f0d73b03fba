/*
 * RecyclerView adapter that lists a fixed set of aspect ratios, each shown as a preview image and
 * a text label. Binding tints the row at selectedPosition with the main color and every other row
 * with the unselected color. Each holder sends taps on its preview to a ClickActionListener, and
 * exposes its adapter through owner. OnRatioSelectedListener is the callback type for a chosen
 * ratio.
 */
package ratio;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aspect.AspectRatio;

import com.norriza.art.R;

import java.util.Arrays;
import java.util.List;

import app.editor.text.ClickActionListener;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;

public final class RatioAdapter extends RecyclerView.Adapter
{
    /**
     * Used to resolve color resources while binding rows.
     */
    public Context context;

    public List<RatioItem> ratios;

    /**
     * Index of the highlighted row. It starts at 0, which matches selectedRatio as set in the
     * constructor. The two are separate fields, so changing one does not update the other.
     */
    public int selectedPosition;

    public RatioItem selectedRatio;

    /**
     * Neither constructor sets this, so callers assign it directly.
     */
    public OnRatioSelectedListener listener;

    /**
     * Leaves ratios and context null, so both must be assigned before the adapter is bound:
     * getItemCount and onBindViewHolder read them.
     */
    public RatioAdapter()
    {
    }

    public RatioAdapter(Context context)
    {
        // Arrays.asList gives a fixed-size list, so entries can be replaced but not added or
        // removed. The order sets the row positions: position 0 is 1:1 and position 11 is 16:9.
        // The 14 entries make getItemCount return 14.
        ratios = Arrays.asList(
                new RatioItem(1, 1, R.drawable.ratio1_1, "1:1"),
                new RatioItem(2, 3, R.drawable.ratio2_3, "2:3"),
                new RatioItem(9, 16, R.drawable.ratio9_16, "9:16"),
                new RatioItem(4, 5, R.drawable.ratio4_5, "4:5"),
                new RatioItem(4, 3, R.drawable.ratio4_3, "4:3"),
                new RatioItem(2, 1, R.drawable.ratio2_1, "2:1"),
                new RatioItem(5, 7, R.drawable.ratio5_7, "5:7"),
                new RatioItem(7, 4, R.drawable.ratio7_4, "7:4"),
                new RatioItem(7, 5, R.drawable.ratio7_5, "7:5"),
                new RatioItem(3, 2, R.drawable.ratio3_2, "3:2"),
                new RatioItem(5, 3, R.drawable.ratio5_3, "5:3"),
                new RatioItem(16, 9, R.drawable.ratio16_9, "16:9"),
                new RatioItem(3, 4, R.drawable.ratio3_4, "3:4"),
                new RatioItem(3, 5, R.drawable.ratio3_5, "3:5")
        );
        selectedRatio = ratios.get(0);
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return ratios.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        RatioViewHolder h = (RatioViewHolder) holder;
        RatioItem item = ratios.get(position);
        h.preview.setImageResource(item.drawableRes);
        h.ratioText.setText(item.label);
        // Both branches set a filter because holders are recycled, and a tint left over from a
        // previously selected row would otherwise stay. MULTIPLY blends the color with the
        // drawable's pixels.
        if (position == selectedPosition)
        {
            h.preview.setColorFilter(ContextCompat.getColor(context, R.color.mainColor), PorterDuff.Mode.MULTIPLY);
        }
        else
        {
            h.preview.setColorFilter(ContextCompat.getColor(context, R.color.unselected_color), PorterDuff.Mode.MULTIPLY);
        }
        // The label color follows the same selected or unselected rule as the preview tint.
        h.ratioText.setTextColor(
                ContextCompat.getColor(
                        context,
                        position == selectedPosition
                                ? R.color.mainColor
                                : R.color.unselected_color
                )
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aspect_ratio, parent, false));
    }

    // ----------------- ViewHolder -----------------

    public final class RatioViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Shows the ratio's drawable and is the only view in the row that reacts to taps.
         */
        public final ImageView preview;
        public final TextView ratioText;
        /** The adapter this holder belongs to. */
        public final RatioAdapter owner = RatioAdapter.this;

        public RatioViewHolder(View itemView)
        {
            super(itemView);
            this.preview = itemView.findViewById(R.id.aspect_ratio_preview);
            this.ratioText = itemView.findViewById(R.id.txtRatio);
            // The listener receives this holder, and through its owner field it can reach the
            // adapter.
            this.preview.setOnClickListener(new ClickActionListener(this, 17));
        }
    }

    /**
     * The parameter is typed as AspectRatio, so any RatioItem from the list can be passed.
     */
    public interface OnRatioSelectedListener
    {
        void onRatioSelected(AspectRatio ratio);
    }
}

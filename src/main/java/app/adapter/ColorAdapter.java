/*
 * Shows the ColorPalette.colors entries as swatches and keeps one highlighted index. A null entry
 * is drawn as the add-background tile instead of a swatch. selectColor finds a color string in the
 * palette and refreshes the old and new highlighted rows, and binding draws the border, padding
 * and border color for the row that matches selectedIndex. Swatch clicks go to
 * ActionClickListener2 action 1, and add-tile clicks go to LambdaClickListener 28.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import app.access.DimenUtils;
import app.click.LambdaClickListener;
import app.dialogs.ColorPalette;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
    public final EditPosterActivity activity;
    public final String[] colors;
    public final ColorSelectionListener listener;
    /**
     * 3 dp, converted to pixels once in the constructor, applied on all four sides of the
     * highlighted row.
     */
    public final int selectedPadding;
    /**
     * -1 means no row is highlighted; selectColor also sets -1 when the string is not in the
     * palette.
     */
    public int selectedIndex = -1;

    public interface ColorSelectionListener {
        void onColorPicked(String str);

        void onDismiss();
    }

    public static final class ColorHolder extends RecyclerView.ViewHolder {
        public final CardView borderView;
        public final CardView colorView;
        public final RelativeLayout parentView;
        public final RelativeLayout addBgLayout;

        public ColorHolder(View view) {
            super(view);
            this.parentView = (RelativeLayout) view.findViewById(R.id.parentView);
            this.addBgLayout = (RelativeLayout) view.findViewById(R.id.loutAddBgColor);
            this.borderView = (CardView) view.findViewById(R.id.colorBorderView);
            this.colorView = (CardView) view.findViewById(R.id.colorView);
        }
    }

    public ColorAdapter(EditPosterActivity activity, ColorSelectionListener listener) {
        this.activity = activity;
        this.colors = ColorPalette.colors;
        this.listener = listener;
        this.selectedPadding = DimenUtils.dpToPx(3);
    }

    @Override
    public final int getItemCount() {
        return this.colors.length;
    }

    @Override
    public final void onBindViewHolder(ColorHolder colorHolder, int i) {
        // A null entry marks the add-background tile, so the swatch border is hidden and the add
        // layout is shown.
        String str = this.colors[i];
        if (str != null) {
            colorHolder.addBgLayout.setVisibility(View.GONE);
            colorHolder.borderView.setVisibility(View.VISIBLE);
        } else {
            colorHolder.addBgLayout.setVisibility(View.VISIBLE);
            colorHolder.borderView.setVisibility(View.GONE);
        }
        int i3 = this.selectedPadding;
        // The highlighted row gets the border drawable, the padding and its own color as the
        // border color; other rows reset all three, which is needed because holders are reused.
        if (i == this.selectedIndex) {
            colorHolder.parentView.setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.color_bg_border, null));
            colorHolder.borderView.setCardBackgroundColor(Color.parseColor(this.colors[i]));
            colorHolder.parentView.setPadding(i3, i3, i3, i3);
        } else {
            colorHolder.parentView.setBackground(null);
            colorHolder.borderView.setCardBackgroundColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.gray, null));
            colorHolder.parentView.setPadding(0, 0, 0, 0);
        }
        String str2 = this.colors[i];
        if (str2 != null) {
            colorHolder.colorView.setCardBackgroundColor(Color.parseColor(str2));
        }
        colorHolder.borderView.setOnClickListener(new ActionClickListener2(1, this, colorHolder));
        colorHolder.addBgLayout.setOnClickListener(new LambdaClickListener(this, 28));
    }

    @Override
    public final ColorHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ColorHolder(LayoutInflater.from(this.activity).inflate(R.layout.rv_font_color, parent, false));
    }

    /**
     * Linear search with equals, so with duplicates the first match wins, and case matters:
     * "#FFFFFF" does not match "#ffffff". The old row is notified before the index changes so it
     * redraws without the highlight, and the new row after.
     */
    public final void selectColor(String str) {
        int i = 0;
        while (true) {
            String[] strArr = this.colors;
            if (i >= strArr.length) {
                i = -1;
                break;
            } else if (strArr[i] != null && strArr[i].equals(str)) {
                break;
            } else {
                i++;
            }
        }
        notifyItemChanged(this.selectedIndex);
        this.selectedIndex = i;
        notifyItemChanged(i);
    }
}

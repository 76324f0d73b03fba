/*
 * Shows one row per filter thumbnail, with the bitmap and the name at the same index paired into a
 * row. Glide loads each bitmap into a rounded image view. The row whose index equals
 * selectedPosition gets the main colour on its border and label, and every other row gets the
 * unselected colour. The row count comes from the bitmaps list, so the filters list must be at
 * least as long. Each row's click listener receives its holder, which can reach this adapter
 * through adapter().
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.norriza.art.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.editor.text.ConfirmClickListener;

import app.theme.ThemeColors;

import java.util.List;
import android.view.LayoutInflater;

public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each bound position, so the default of 0 highlights the first row. A new value
     * only shows once the affected rows are bound again.
     */
    public int selectedPosition = 0;
    public final FilterSelectionListener listener;
    public final List<Bitmap> bitmaps;
    /**
     * Worked out once in the constructor from 3 dp, so every row gets the same pixel width.
     */
    public final int borderWidth;
    public final Context context;
    public final List<FilterUtils.FilterItem> filters;

    public FilterAdapter(
            List<Bitmap> bitmaps,
            FilterSelectionListener listener,
            Context context,
            List<FilterUtils.FilterItem> filters) {
        this.listener = listener;
        this.bitmaps = bitmaps;
        this.context = context;
        this.filters = filters;
        this.borderWidth = DensityUtils.dpToPx(3,context);
    }

    @Override
    public final int getItemCount() {
        // The filters list is indexed by the same position in onBindViewHolder, so a shorter
        // filters list throws IndexOutOfBoundsException.
        return this.bitmaps.size();
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, final int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        filterViewHolder.nameView.setText(this.filters.get(position).name);
        // The load runs asynchronously, and into() replaces any earlier request still pending on a
        // recycled image view.
        RequestBuilder<Drawable> request =
                Glide.with(this.context)
                        .load(this.bitmaps.get(position))
                        .priority(Priority.HIGH);
        request.into(filterViewHolder.imageView);
        RoundedImageView imageView = filterViewHolder.imageView;
        TextView textView = filterViewHolder.nameView;
        // The name is read back from the view after it has been set. An empty name such as ""
        // hides the label with GONE, so it takes no space in the row.
        if (textView.getText().toString() != null && textView.getText().toString().length() > 0) {
            Log.e("5465465","onBindViewHolder: "+"1");
            textView.setVisibility(View.VISIBLE);
        } else {
            Log.e("5465465","onBindViewHolder: ");
            textView.setVisibility(View.GONE);
        }
        Object lock = ThemeColors.lock;
        imageView.setBorderColor(ThemeColors.ColorResolver.resolve(context, R.color.mainColor));
        int textColor;

        // Both branches set the colours because holders are recycled and would otherwise keep a
        // previous row's highlight.
        if (this.selectedPosition == position) {
            imageView.setBorderColor(
                    ThemeColors.ColorResolver.resolve(context,R.color.mainColor));
            textColor = ThemeColors.ColorResolver.resolve(context, R.color.mainColor);
        } else {
            imageView.setBorderColor(
                    ThemeColors.ColorResolver.resolve(context,R.color.unselected_color));
            textColor = ThemeColors.ColorResolver.resolve(context, R.color.unselected_color);
        }
        textView.setTextColor(textColor);
        imageView.setBorderWidth(borderWidth);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false);
        return new FilterViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder can return its enclosing adapter.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final TextView nameView;
        public final RoundedImageView imageView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgFilterView);
            nameView = itemView.findViewById(R.id.txtFilterName);
            ConstraintLayout wrapFilterItem = itemView.findViewById(R.id.wrapFilterItem);
            itemView.setOnClickListener(new ConfirmClickListener(this, 12));
        }

        /** The list this row belongs to. */
        public FilterAdapter adapter() {
            return FilterAdapter.this;
        }
    }
}

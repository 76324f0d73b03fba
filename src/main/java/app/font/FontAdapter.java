/*
 * RecyclerView adapter that shows each entry of fonts as its own text, drawn in the typeface
 * loaded from the asset at that same path. The row at selectedPosition gets a different border.
 * Fields are assigned from outside and must be set before the list is laid out. Row clicks go to
 * an ActionClickListener built with code 11 and the row's holder.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;

import com.norriza.art.R;

import java.util.List;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

public final class FontAdapter extends RecyclerView.Adapter {
    public List<String> fonts;
    /**
     * Row drawn with the selected border; a change shows only after the affected rows are bound
     * again.
     */
    public int selectedPosition;
    public LayoutInflater inflater;
    public Context context;
    public FontListener listener;

    public interface FontListener {
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout wrapper;
        /** The adapter this row belongs to, for its click handler. */
        public final FontAdapter adapter = FontAdapter.this;
        /** Key of the row position (read by the click handler, not used otherwise). */
        public static final int positionKey = 0;

        public FontViewHolder(View view) {
            super(view);
            view.findViewById(R.id.font_item);
            this.wrapper = view.findViewById(R.id.wrapper_font_item);
            view.setOnClickListener(new ActionClickListener(11, this, view));
        }

    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position, so RecyclerView only recycles a holder into the same row it
        // was created for.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder wrapper = (FontViewHolder) viewHolder;
        String font = this.fonts.get(position);
        Context context = this.context;
        TextView fontText = wrapper.itemView.findViewById(R.id.font_item);
        fontText.setText(font);
        // Loads a new Typeface on every bind; the string must be a path inside the app's assets.
        fontText.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        int border = selectedPosition == position ? R.drawable.border_view : R.drawable.border_black_view;
        Drawable drawable = ContextCompat.getDrawable(context, border);
        wrapper.wrapper.setBackground(drawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new FontViewHolder(inflater.inflate(R.layout.font_adapter, parent, false));
    }
}

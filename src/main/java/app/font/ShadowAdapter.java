/*
 * RecyclerView adapter that previews each ShadowPreset by giving a sample TextView that preset's
 * shadow layer. The row at selectedPosition gets a different border. Its fields are assigned from
 * outside before use. Row clicks go to an ActionClickListener3 built with code 6 and the row's
 * holder.
 */
package app.font;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import java.util.List;

import ui.shadow.ShadowConfig;
import app.adapter.ActionClickListener3;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

public final class ShadowAdapter extends RecyclerView.Adapter {
    public List<ShadowConfig.ShadowPreset> shadows;
    public int selectedPosition;
    public LayoutInflater inflater;
    public Context context;
    public ShadowListener listener;

    public interface ShadowListener {
    }

    public final class ShadowViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ConstraintLayout wrapper;
        public final ShadowAdapter adapter = ShadowAdapter.this;

        public ShadowViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.font_item);
            this.wrapper = view.findViewById(R.id.wrapper_font_item);
            view.setOnClickListener(new ActionClickListener3(6, this, view));
        }

    }

    @Override
    public final int getItemCount() {
        return this.shadows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for its own row.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShadowViewHolder title = (ShadowViewHolder) viewHolder;
        ShadowConfig.ShadowPreset shadow = this.shadows.get(position);
        // Radius, offset and color come straight from the preset; the row's text is not set here.
        title.title.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        // The border is compared with selectedPosition on each bind, so the highlight follows that
        // field only after rows are rebound.
        int border = this.selectedPosition == position ? R.drawable.border_view : R.drawable.border_black_view;
        Drawable drawable = ContextCompat.getDrawable(this.context, border);
        title.wrapper.setBackground(drawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        return new ShadowViewHolder(inflater.inflate(R.layout.shadow_adapter, parent, false));
    }
}

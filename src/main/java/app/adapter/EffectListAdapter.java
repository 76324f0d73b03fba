/*
 * Shows a fixed row of twelve text effects, each drawn from the parallel FontEffects icon and name
 * arrays, and marks one as selected. The selection lives in selectedIndex, where -1 means none,
 * and each bind reads it to pick the border and decide whether the settings icon appears. Taps on
 * the icon and on the settings icon go to click handlers built on every bind with this adapter and
 * the holder, so they can reach both the listener and the selection.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import app.access.FontEffects;
import app.poster.fragment.EffectListViewListener;

public final class EffectListAdapter extends RecyclerView.Adapter {
  public final Activity activity;
  public int selectedIndex = -1;
  public final View[] views;
  public final EffectListener listener;
  /** The same listener, under the name the effect row clicks read it by. */
  public final EffectListener toolsHolder;

  public EffectListAdapter(EditPosterActivity editPosterActivity, View[] viewArr, EffectListViewListener effectListViewListener) {
    this.activity = editPosterActivity;
    this.views = viewArr;
    this.listener = effectListViewListener;
    this.toolsHolder = effectListViewListener;
  }

  @Override
  public final int getItemCount() {
    // Fixed at twelve, so FontEffects.iconIds and FontEffects.names need at least twelve entries
    // each, or binding indexes past their end.
    return 12;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    EffectHolder effectHolder = (EffectHolder) viewHolder;
    View view = viewHolder.itemView;
    // Padding, border and icon visibility are reset on every bind because holders are recycled and
    // would otherwise keep the previous row's state.
    view.setPadding(0, 0, 20, 0);
    // the last item has no trailing gap
    if (position == 11) {
      view.setPadding(0, 0, 0, 0);
    }
    effectHolder.image.setImageResource(FontEffects.iconIds[position]);
    effectHolder.name.setText(FontEffects.names[position]);
    effectHolder.image.setBackgroundResource(R.drawable.unselected_effect_border);
    effectHolder.settingsIcon.setVisibility(8);
    int selected = this.selectedIndex;
    if (position == selected) {
      effectHolder.image.setBackgroundResource(R.drawable.selected_effect_border);
      // The row at index 0 gets the selected border but never the settings icon. Any other
      // selected index shows it (0 is VISIBLE; 8, set above, is GONE).
      if (selected != 0) {
        effectHolder.settingsIcon.setVisibility(0);
      }
    }
    effectHolder.image.setOnClickListener(new PurchaseClickListener(3, this, effectHolder));
    effectHolder.settingsIcon.setOnClickListener(new ActionClickHandler(3, this, effectHolder));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new EffectHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_effect_list, viewGroup, false));
  }

  public static final class EffectHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView settingsIcon;
    public final TextView name;

    public EffectHolder(View view) {
      super(view);
      this.image = view.findViewById(R.id.ivEffect);
      this.settingsIcon = view.findViewById(R.id.ivEffectSetting);
      this.name = view.findViewById(R.id.tvEffectName);
    }
  }

  public interface EffectListener {}
}

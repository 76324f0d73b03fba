/*
 * Fills grid cells with titles and optional icons taken from parallel arrays. A GridClickListener
 * created on each bind carries the cell's position and reports taps to clickHandler, which the
 * constructor takes as a CallbackDispatcher2.
 */
package app.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.callback.CallbackDispatcher2;
import callback.PositionListener;

public final class GridAdapter extends RecyclerView.Adapter {
   public final Activity context;
   public final String[] titles;
   public final int[] iconResIds;
   public final PositionListener clickHandler;

  public final static class GridViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public GridViewHolder(final View v) {
      super(v);
      this.iconView = v.findViewById(R.id.imageView);
      this.titleView = v.findViewById(R.id.tv_title);
    }
  }

  @Override
  public final int getItemCount() {
    // Item count follows titles, so iconResIds, if given, needs an entry for each title.
    return this.titles.length;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final GridViewHolder holder1 = (GridViewHolder) holder;
    holder1.titleView.setText(titles[position]);
    // With no icon array the image view is hidden in every cell; otherwise each cell shows the
    // resource at its own position.
    if (iconResIds != null)
      holder1.iconView.setImageResource(iconResIds[position]);
    else holder1.iconView.setVisibility(View.GONE);
    final GridClickListener int1 = new GridClickListener(this, position);
    holder1.itemView.setOnClickListener(int1);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
    final View view = LayoutInflater.from(context).inflate(R.layout.new_bottomsheet_rw_grid, viewGroup, false);
    return new GridViewHolder(view);
  }

  /**
   * The CallbackDispatcher2 passed in is stored as the PositionListener that GridClickListener
   * calls, and texts and images become titles and iconResIds.
   */
  public GridAdapter(FragmentActivity context, String[] texts, int[] images, CallbackDispatcher2 clickHandler) {
    this.context = context;
    this.titles = texts;
    this.iconResIds = images;
    this.clickHandler = clickHandler;
  }
}

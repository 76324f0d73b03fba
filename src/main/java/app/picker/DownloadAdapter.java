/*
 * Shows rows with a title, a description and an optional icon taken from parallel arrays. A tapped
 * row's position goes to the PositionListener given at construction. Each bind attaches a fresh
 * DownloadClickListener that holds the bound position and forwards the tap to clickHandler.
 */
package app.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import callback.PositionListener;

public final class DownloadAdapter extends RecyclerView.Adapter {
   public final Activity context;
   public final String[] titles;
   public final String[] descriptions;
   public final int[] iconResIds;
   public final PositionListener clickHandler;

  public final static class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;

    public DownloadViewHolder(View itemView) {
      super(itemView);
      iconView = itemView.findViewById(R.id.ivIcon);
      titleView = itemView.findViewById(R.id.tvName);
      descriptionView = itemView.findViewById(R.id.tvDesc);
    }
  }

  @Override
  public final int getItemCount() {
    // The row count comes from titles alone, so descriptions and iconResIds (when present) must be
    // at least as long.
    return this.titles.length;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final DownloadViewHolder holder1 = (DownloadViewHolder) holder;
    holder1.titleView.setText(titles[position]);
    holder1.descriptionView.setText(descriptions[position]);
    // A null icon array hides the image on every row. The array is final, so recycled holders
    // never need the image made visible again.
    if (iconResIds != null)
      holder1.iconView.setImageResource(iconResIds[position]);
    else holder1.iconView.setVisibility(View.GONE);
    // A new listener on each bind keeps the reported position in step with the row's current
    // position after recycling.
    final DownloadClickListener int1 = new DownloadClickListener(this, position);
    holder1.itemView.setOnClickListener(int1);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
    final View view = LayoutInflater.from(context).inflate(R.layout.download_rv, viewGroup, false);
    return new DownloadViewHolder(view);
  }


  
  public DownloadAdapter(Activity context, String[] titles, String[] descriptions, int[] iconResIds, PositionListener clickHandler) {
    this.context = context;
    this.titles = titles;
    this.descriptions = descriptions;
    this.iconResIds = iconResIds;
    this.clickHandler = clickHandler;
  }
}

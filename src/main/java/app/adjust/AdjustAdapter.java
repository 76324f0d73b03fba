/*
 * Builds a fixed list of four adjustment entries in the constructor and shows them as RecyclerView
 * rows. Each entry has a value range, a default and two icons. Binding reads selectedPosition to
 * choose, per row, between the normal and the selected icon and between the unselected and main
 * text color. Each holder sets up its own MultiClickListener for row clicks, and the context and
 * callback are kept for the host screen.
 */
package app.adjust;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import java.util.ArrayList;

import app.base.MultiClickListener;
import theme.ThemeColors;
import nj.CanvasMath;
import android.view.LayoutInflater;

public final class AdjustAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final AdjustCallback callback;
  /**
   * Filter chain whose numbers match the items' defaults: brightness 0, contrast 1, saturation 1
   * and sharpen 0, the same values the constructor passes as defaults.
   */
  public final String defaultEffects = "@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0";
   public final ArrayList items;

   /**
    * Index of the highlighted row, starting on the first entry (brightness). Rows repaint only
    * when rebound, so a change here shows once the adapter is notified.
    */
   public int selectedPosition = 0;

  /**
   * View holder class that provides all views for the {@link  RecyclerView}
   */
  public final class AdjustViewHolder extends RecyclerView.ViewHolder {

    /**
     * model view
     */
     public final ImageView iconView;
     public final TextView nameView;

     public static final int typeId = 0;

    public AdjustViewHolder(final View itemView) {
      super(itemView);
      iconView = (ImageView) itemView.findViewById(R.id.icon);
      nameView = (TextView) itemView.findViewById(R.id.tool_name);
      // The listener is attached once, when the holder is created, with this holder and the code
      // 13, so rebinding the holder to another position adds no further listeners.
      itemView.setOnClickListener(new MultiClickListener(this,13));

    }

    /** The adapter this holder belongs to. */
    public final AdjustAdapter adapter = AdjustAdapter.this;
  }

  /**
   * Adjustment model class
   */
  public final static class AdjustItem {

    final public Drawable icon;


    final public String title;//name

    final public float minValue;

    final public float defaultValue;

    /**
     * Mutable working value that the constructor leaves at 0.5, whatever the item's range or
     * default.
     */
    public float currentValue = 0.5f;
    public final float maxValue;

    /**
     * Position of the entry in items, 0 to 3 as assigned in the adapter constructor.
     */
    final public int index;
    final public Drawable selectedIcon;

    public AdjustItem(
      final int index,
      final String title,
      final Drawable icon,
      final Drawable selectedIcon,
      final float min,
      final float default_,
      final float max
    ) {
      this.index = index;
      this.title = title;
      this.icon = icon;
      minValue = min;
      defaultValue = default_;
      maxValue = max;
      this.selectedIcon = selectedIcon;
    }
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final AdjustViewHolder holder1 = (AdjustViewHolder) holder;
    holder1.nameView.setText(((AdjustItem)items.get(position)).title);

   // The selected row swaps in selectedIcon. For example, with selectedPosition 0 only the
   // brightness row gets brightness_selected.
   Drawable icon = selectedPosition != position ? ((AdjustItem) items.get(position)).icon : ((AdjustItem) items.get(position)).selectedIcon;
   holder1.iconView.setImageDrawable(icon);
    // Text color follows the same test, main color for the selected row and unselected color for
    // the rest. Both branches set it because recycled views keep their previous color.
    if (selectedPosition == position) {
      holder1.nameView.setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.mainColor));
    } else {
      holder1.nameView.setTextColor(ThemeColors.ColorResolver.getColor(context, R.color.unselected_color));
    }

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
    return new AdjustViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_adjust_view, viewGroup, false));
  }

  public AdjustAdapter(final Context context,final AdjustCallback callback) {

    this.context = context;
    this.callback = callback;
    // Entries are added in index order 0 to 3, so list position and AdjustItem.index agree. Ranges
    // as min/default/max: brightness -1/0/1, contrast 0.1/1/3, saturation 0/1/3, sharpen -1/0/10.
    items = new ArrayList();
    items.add(new AdjustItem(0,context.getString(R.string.brightness), CanvasMath.getDrawable(context, R.drawable.brightness), CanvasMath.getDrawable(context, R.drawable.brightness_selected), -1f, 0f, 1f));
    items.add(new AdjustItem(1,context.getString(R.string.contrast), CanvasMath.getDrawable(context, R.drawable.contrast), CanvasMath.getDrawable(context, R.drawable.contrast_selected), 0.1f, 1f, 3f));
    items.add(new AdjustItem(2,context.getString(R.string.saturation), CanvasMath.getDrawable(context, R.drawable.saturation), CanvasMath.getDrawable(context, R.drawable.saturation_selected), 0f, 1f, 3f));
    items.add(new AdjustItem(3,context.getString(R.string.sharpen), CanvasMath.getDrawable(context, R.drawable.sharpen), CanvasMath.getDrawable(context, R.drawable.sharpen_selected), -1f, 0f, 10f));

  }

  /** Screen that hosts the adjust list. */
  public interface AdjustCallback {
  }
}

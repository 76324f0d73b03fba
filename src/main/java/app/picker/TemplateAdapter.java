/*
 * Presents a single-choice list of template titles and descriptions, each row with a radio button.
 * The checked state comes from selectedIndex at bind time. Taps go through a TemplateClickListener
 * created for each row, which updates selectedIndex, writes the chosen texts into selectionState
 * and redraws the list. The radio button is made unclickable, so the row click is the only way the
 * selection changes.
 */
package app.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.PreviewTemplateActivity;

import app.callback.CallbackWrapper;

public final class TemplateAdapter extends RecyclerView.Adapter {
   public final Activity context;
   public final String[] titles;
   public final String[] descriptions;
   public final CallbackWrapper selectionState;
   /**
    * -1 leaves every radio button unchecked until a row is tapped.
    */
   public int selectedIndex = -1;

  public static final class TemplateViewHolder extends RecyclerView.ViewHolder {


     public final RadioButton radioButton;
     public final TextView titleView;
     public final TextView descriptionView;
     public TemplateViewHolder(final View v) {
          super(v);
            final LinearLayout llParent = (LinearLayout)v.findViewById(R.id.llParent);
            radioButton = (RadioButton)v.findViewById(R.id.radioButton);
            titleView = (TextView)v.findViewById(R.id.tvTitle);
            descriptionView = (TextView)v.findViewById(R.id.tvDescription);
    }

  }

  @Override
  public final int getItemCount() {
    return titles.length;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final TemplateViewHolder holder1 = (TemplateViewHolder) holder;
    holder1.titleView.setText(titles[position]);
    holder1.descriptionView.setText(descriptions[position]);

    // Checked is set on every bind, true or false, because recycled holders would otherwise keep
    // an old check. With selectedIndex 2, only the third row shows checked.
    final boolean needToCheck = position == selectedIndex;
    (holder1.radioButton).setChecked(needToCheck);
    holder1.radioButton.setClickable(false);
    final TemplateClickListener int1 = new TemplateClickListener(this, position);
    holder1.itemView.setOnClickListener(int1);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
    final View view = LayoutInflater.from(context).inflate(R.layout.custom_radiobutton, viewGroup, false);
    return new TemplateViewHolder(view);
  }

  /**
   * title and description are used as parallel arrays, and titles decides the row count.
   */
  public TemplateAdapter(final PreviewTemplateActivity fontActivity, final String[] title, final String[] description, final CallbackWrapper selectionState) {
    this.context = fontActivity;
    this.titles = title;
    this.descriptions = description;
    this.selectionState = selectionState;
  }
}

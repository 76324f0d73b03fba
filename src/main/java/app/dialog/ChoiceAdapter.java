/*
 * Drives the rows of a dialog's choice list. Each row is inflated from the given layout, gets the
 * list selector as its background, and is bound according to the dialog's list mode. Radio rows
 * are tinted and checked against the selected position. Row views report clicks and long clicks
 * back through the adapter's callback, which is treated as the owning LoadingDialog.
 */
package app.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import com.afollestad.materialdialogs.util.DialogUtils;
import android.view.ViewGroup;

public final class ChoiceAdapter extends RecyclerView.Adapter {
  public final LoadingDialog dialog;
  @LayoutRes public final int itemLayout;
  public ChoiceCallback callback;

  public ChoiceAdapter(LoadingDialog dialog, @LayoutRes int itemLayout) {
    this.dialog = dialog;
    this.itemLayout = itemLayout;

    final TextSticker sticker = dialog.config.sticker;
  }

  @Override
  public final int getItemCount() {
    return 0;
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(itemLayout, parent, false);
    // The selector is resolved from the config's context first. If that yields null, it is
    // resolved from the dialog's own context.
    final Drawable d = DialogUtils.resolveDrawable(dialog.config.context, R.attr.md_list_selector);
    view.setBackground(d != null ? d : DialogUtils.resolveDrawable(dialog.getContext(), R.attr.md_list_selector));
    return new ChoiceViewHolder(view, this);
  }

  @Override
  public final void onBindViewHolder(
      @NonNull RecyclerView.ViewHolder viewHolder, int index) {
    final ChoiceViewHolder holder = (ChoiceViewHolder) viewHolder;
    final LoadingDialog dialog = this.dialog;
    final LoadingDialog.DialogConfig config = dialog.config;
    final int itemColor = config.itemColor;

    holder.itemView.setEnabled(true);

    // The mode ordinal picks the control type: 1 binds a RadioButton and 2 a CheckBox, so the
    // md_control view in itemLayout must match the dialog's mode.
    final int ordinal = dialog.listMode.ordinal();
    final CompoundButton control = holder.control;
    if (ordinal != 1) {
      if (ordinal == 2) {
        CheckBox checkBox = (CheckBox) control;
        throw null;
      }
    } else {
      // radio-button item: tint it and mark the selected position
      RadioButton rb = (RadioButton) control;
      // Only the row at config.selectedPosition is checked. With selectedPosition 2, rows 0, 1 and
      // 3 stay unchecked.
      boolean selected = config.selectedPosition == index;
      setTint(rb, config.activeColor);
      rb.setChecked(selected);
      rb.setEnabled(true);
    }
    // binding always ends in a NullPointerException
    throw null;
  }

  /**
   * Builds a four-state tint list for the radio button. ColorStateList uses the first state set
   * that matches, so the order of the sets matters.
   */
  private void setTint(RadioButton rb, int color) {
    final int enabled = DialogUtils.resolveColor(rb.getContext(), R.attr.colorControlNormal, 0);
    // Disabled rows use black at 30% alpha when the theme's primary text colour is dark, and white
    // at 30% alpha otherwise.
    final int disabled = DialogUtils.adjustAlpha(DialogUtils.isColorDark(DialogUtils.resolveColor(rb.getContext(), android.R.attr.textColorPrimary, 0)) ? Color.BLACK : Color.WHITE, 0.3f);
    // Enabled and unchecked uses colorControlNormal (0 if it cannot be resolved). Enabled and
    // checked uses the given color. Both disabled states share the faded colour.
    final ColorStateList sl =
        new ColorStateList(
            new int[][] {
                new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}
            },
            new int[] {
                enabled, color, disabled, disabled
            });
    rb.setButtonTintList(sl);
  }

  public interface ChoiceCallback {}

  /**
   * In its constructor it registers itself as both the click and the long-click listener of the
   * row view.
   */
  public static final class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final CompoundButton control;
    public final ChoiceAdapter adapter;

    public ChoiceViewHolder(View v, ChoiceAdapter adapter) {
      super(v);
      control = v.findViewById(R.id.md_control);
      TextView title = v.findViewById(R.id.md_title);
      this.adapter = adapter;
      v.setOnClickListener(this);
      v.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // The callback is cast to LoadingDialog, so any other ChoiceCallback set here throws
      // ClassCastException on click. Nothing happens while getAdapterPosition() is -1.
      if (adapter.callback != null && getAdapterPosition() != -1) {
        ((LoadingDialog) adapter.callback).onItemSelected(view, getAdapterPosition(), false);
      }
    }

    @Override
    public final boolean onLongClick(View view) {
      // Returns the dialog's result so Android knows whether the long press was consumed. With no
      // callback or no adapter position it returns false, and the press is not consumed.
      if (adapter.callback != null && getAdapterPosition() != -1) {
        return ((LoadingDialog) adapter.callback).onItemSelected(view, getAdapterPosition(), true);
      }
      return false;
    }
  }
}

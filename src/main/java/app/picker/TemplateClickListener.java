/*
 * Handles a tap on a template row: it passes the chosen title and description through the
 * adapter's selectionState and marks the row selected.
 */
package app.picker;

import android.view.View;
import android.widget.TextView;

import app.callback.CallbackWrapper;

public final class TemplateClickListener implements View.OnClickListener {
   public final int position;
   public final TemplateAdapter adapter;

  public TemplateClickListener(final TemplateAdapter adapter, final int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(final View view) {
    final String title = adapter.titles[position];
    final String desc = adapter.descriptions[position];
    // selectionState carries a TextView as owner, enabled once a choice is made, and two String
    // arrays whose slot 0 receives the title and description.
    final CallbackWrapper v = adapter.selectionState;
    ((TextView) v.owner).setEnabled(true);
    ((String[]) v.first)[0] = title;
    ((String[]) v.second)[0] = desc;
    adapter.selectedIndex = position;
    // A full refresh rebinds every row, so the previously checked radio button clears.
    adapter.notifyDataSetChanged();
  }
}

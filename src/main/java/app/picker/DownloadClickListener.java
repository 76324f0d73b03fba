/*
 * Forwards a click on a download row to the adapter's clickHandler, passing the row position fixed
 * when the listener was created.
 */
package app.picker;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
   public final int position;
   public final DownloadAdapter adapter;

  public DownloadClickListener(final DownloadAdapter adapter, final int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(final View v) {
    adapter.clickHandler.onPositionChanged(position);
  }
}

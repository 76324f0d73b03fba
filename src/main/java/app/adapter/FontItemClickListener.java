/*
 * Handles a tap on one font row: it asks the font family fragment to load the chosen font and
 * moves the adapter's selection to that row. The adapter's listener must be a CallbackDispatcher
 * whose receiver is a FontFamilyFragment, or the casts throw.
 */
package app.adapter;

import android.view.View;

import app.callbacks2.CallbackDispatcher;
import app.content.loader.FontLoader;
import app.files.FileUtils;
import app.model.MediaInfo;
import app.model.ProjectEntry;
import app.poster.fragment.FontDownloadCallback;
import app.poster.fragment.FontFamilyFragment;

public final class FontItemClickListener implements View.OnClickListener {
  public final FontListAdapter adapter;
  public final int position;
  public final FontListAdapter.FontHolder holder;

  public FontItemClickListener(FontListAdapter fontListAdapter, int position, FontListAdapter.FontHolder fontHolder) {
    this.adapter = fontListAdapter;
    this.position = position;
    this.holder = fontHolder;
  }

  @Override
  public final void onClick(View view) {
    FontListAdapter fontListAdapter = this.adapter;
    // ignore taps on the selected font or while its preview is still loading
    if (fontListAdapter.selectedPosition == this.position || this.holder.shimmer.isShimmerVisible()) {
      return;
    }

    // Redraws the previously selected row first, so its check mark clears before selectedPosition
    // changes.
    fontListAdapter.notifyItemChanged(fontListAdapter.selectedPosition);
    MediaInfo info = fontListAdapter.fonts.get(this.holder.getAdapterPosition());
    FontFamilyFragment fragment = (FontFamilyFragment) ((CallbackDispatcher) fontListAdapter.listener).receiver;
    ProjectEntry entry = new ProjectEntry();
    entry.title = fragment.settings.getPrefValue("api_6");
    entry.thumbnailPath = info.value;
    entry.description = info.label;
    entry.file = FileUtils.getStoragePath(fragment.activity);
    entry.locked = true;
    new FontLoader(fragment.activity, entry, fragment.settings).load(new FontDownloadCallback(fragment, info));
    // Uses the holder's current adapter position rather than the captured one, matching the row
    // whose font was read above.
    fontListAdapter.notifyItemChanged(fontListAdapter.selectedPosition = this.holder.getAdapterPosition());
  }
}

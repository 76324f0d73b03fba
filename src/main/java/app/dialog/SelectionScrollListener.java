/*
 * Scrolls a single-choice dialog list to its selected item once the content view has been laid
 * out.
 */
package app.dialog;

import android.view.ViewTreeObserver;

public final class SelectionScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final LoadingDialog owner;

  public SelectionScrollListener(LoadingDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onGlobalLayout() {
    final LoadingDialog dialog = owner;
    // Removed first, so the scroll runs after the first layout pass only and not after every later
    // one.
    dialog.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    if (dialog.listMode != LoadingDialog.ListMode.SINGLE && dialog.listMode != LoadingDialog.ListMode.MULTI) return;

    // only single-choice lists scroll to their selection
    if (dialog.listMode != LoadingDialog.ListMode.SINGLE) {
      return;
    }
    final int selectedPosition = dialog.config.selectedPosition;
    if (selectedPosition < 0) {
      return;
    }

    // Posted so that focus and scrolling happen after the current layout finishes. A negative
    // selectedPosition never reaches this point.
    dialog.contentView.post(
        new Runnable() {
          @Override
          public void run() {
            owner.contentView.requestFocus();
            dialog.config.layoutManager.scrollToPosition(selectedPosition);
          }
        });
  }
}

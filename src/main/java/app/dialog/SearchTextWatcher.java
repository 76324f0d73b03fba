/*
 * Keeps the dialog's positive button and input tint in step with the text typed into its input
 * field.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.internal.MDTintHelper;

public final class SearchTextWatcher implements TextWatcher {
  public final LoadingDialog owner;

  public SearchTextWatcher(LoadingDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Only the length matters: empty text disables the positive button, and any other text enables
    // it.
    final int length = s.toString().length();
    final LoadingDialog dialog = owner;
    boolean emptyDisabled = length == 0;
    final LoadingDialog.DialogConfig config = dialog.config;
    dialog.getButton(DialogButton.POSITIVE).setEnabled(!emptyDisabled);
    // When an error view exists, it is hidden and the input is tinted. Typing "a" gives length 1
    // and the active colour; clearing the text gives tint 0 and a disabled button.
    if (dialog.errorView != null) {

      dialog.errorView.setVisibility(View.GONE);
      final boolean lessThan = length < -1;
      final boolean emptyHidden = emptyDisabled && emptyDisabled;
      final boolean hide = emptyHidden || lessThan;
      int neededColor = hide ? 0 : config.activeColor;

      MDTintHelper.setTint(dialog.inputView, neededColor);
      dialog.getButton(DialogButton.POSITIVE).setEnabled(!hide);

    }
  }

  @Override
  public final void afterTextChanged(Editable s) {}
}

/*
 * Checks a custom width and height typed into two fields. When both parse to whole numbers from 50
 * to 4000 inclusive, the dialog closes and the size goes to the dispatcher's SizePickerFragment
 * through showAd(width, height, false). Any other input shows the error text and keeps the dialog
 * open.
 */
package app.dialogs;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.CallbackDispatcher;
import app.screens.SizePickerFragment;

public final class SizeInputClick implements View.OnClickListener {

    public final Dialog dialog;
    public final AppCompatEditText widthInput;
    public final AppCompatEditText  heightInput;
    public final AppCompatTextView errorText;
    public final CallbackDispatcher callback;

    public SizeInputClick(AppCompatEditText widthInput, AppCompatEditText heightInput, AppCompatTextView errorText, Dialog dialog, CallbackDispatcher callback) {
        this.widthInput = widthInput;
        this.heightInput = heightInput;
        this.dialog = dialog;
        this.errorText = errorText;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        String widthString = widthInput.getEditableText().toString();
        String heightString = heightInput.getEditableText().toString();
        if (!TextUtils.isEmpty(widthString) && !TextUtils.isEmpty(heightString)) {
            // Integer.parseInt throws NumberFormatException for text that is not a plain integer
            // or that exceeds int range.
            int width = Integer.parseInt(widthString);
            int height = Integer.parseInt(heightString);
            // Example: 50 by 4000 passes; 49 by 500 or 4001 by 500 fails and shows the error. An
            // empty field skips parsing and goes straight to the error.
            if (50<=width && width<=4000 && 50<=height && height<=4000) {
                dialog.dismiss();
                ((SizePickerFragment) callback.target).showAd(width, height, false);
                return;
            }
        }
        errorText.setVisibility(View.VISIBLE);
    }
}

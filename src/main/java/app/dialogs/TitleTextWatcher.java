/*
 * Sends the title field's text to the launcher's onTitleChanged on every edit, substituting
 * "Untitled Design" while the field is empty; the before and after hooks do nothing.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.prompts.StringCallback;

import app.callback.ImagePickerLauncher;

public final class TitleTextWatcher implements TextWatcher {

    public final StringCallback callback;

    public TitleTextWatcher(ImagePickerLauncher imagePickerLauncher) {
        this.callback = imagePickerLauncher;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only zero-length text is replaced, so whitespace such as " " is sent as typed. Example:
        // clearing the field sends "Untitled Design", and typing "A" sends "A".
        String label = s.toString().isEmpty() ? "Untitled Design" : s.toString();
        callback.onTitleChanged(label);
    }
}

/*
 * Copies the field's full text into the CropTransform's label on every change, so the label always
 * mirrors what is typed; the before and after hooks do nothing.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.crop.CropTransform;

public final class LinkTextWatcher implements TextWatcher {

    public final CropTransform textEditor;

    public LinkTextWatcher(CropTransform textEditor) {
        this.textEditor = textEditor;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, not only the changed range, so each call overwrites the
        // label completely.
        textEditor.setLabel(s.toString());
    }
}

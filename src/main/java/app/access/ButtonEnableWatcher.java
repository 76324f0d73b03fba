/*
 * Dims the dialog button to half opacity while its input holds fewer than six characters and shows
 * it fully at six or more. Only alpha changes; the button's enabled state is not touched here.
 */
package app.access;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import app.binding.SearchDialogHolder;

public final class ButtonEnableWatcher implements TextWatcher {

    public final SearchDialogHolder bindings;

    public ButtonEnableWatcher(SearchDialogHolder bindings) {
        this.bindings = bindings;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final SearchDialogHolder bindings = this.bindings;
        AppCompatEditText input = (AppCompatEditText) bindings.input;
        AppCompatButton button = (AppCompatButton) bindings.button;
        // Five characters give alpha 0.5 and six give 1. The casts throw ClassCastException if the
        // bindings hold other view types.
        button.setAlpha(input.length() >= 6 ? 1f : 0.5f);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Toggles the search field's clear button from onTextChanged. It is shown while the text has at
 * least one character and hidden when the text is empty or null. The other two watcher methods do
 * nothing.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.norriza.art.activities.ElementSearchResultActivity;

//-------------------------TextWatcher implementation-----------------------------
public final class SearchClearButtonWatcher implements TextWatcher {
    public final ElementSearchResultActivity activity;

    public SearchClearButtonWatcher(ElementSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int count) {
        ElementSearchResultActivity activity = this.activity;
        // Null text is treated the same as empty text, and both hide the button.
        if (charSequence == null || charSequence.length() == 0)
            ((ImageView) activity.binding.clearButton).setVisibility(View.GONE);
        else {
            // If the button is already visible, return early so typing more characters does not
            // set visibility again on every keystroke.
            if (((ImageView) activity.binding.clearButton).getVisibility() == View.VISIBLE) {
                return;
            }
            ((ImageView) activity.binding.clearButton).setVisibility(View.VISIBLE);
        }
    }
}

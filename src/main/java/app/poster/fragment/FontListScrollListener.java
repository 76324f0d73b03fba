/*
 * Hides the soft keyboard whenever the font list's scroll state changes while the font search
 * field has focus, so the keyboard does not cover the list during scrolling.
 */
package app.poster.fragment;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ColorPalette;

public final class FontListScrollListener extends RecyclerView.OnScrollListener {

    public final FontFamilyFragment fontFamilyFragment;

    public FontListScrollListener(FontFamilyFragment fontFamilyFragment) {
        this.fontFamilyFragment = fontFamilyFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Fires on every state change, including settling and idle, but acts only while focus is
        // in the field.
        if (((AppCompatAutoCompleteTextView) this.fontFamilyFragment.binding.primaryElement).hasFocus()) {
            ColorPalette.hideKeyboard(this.fontFamilyFragment.activity, (AppCompatAutoCompleteTextView) this.fontFamilyFragment.binding.primaryElement);
        }
    }
}

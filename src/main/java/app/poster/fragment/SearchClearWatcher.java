package app.poster.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchClearWatcher implements TextWatcher {
    public final FontFamilyFragment fragment;

    public SearchClearWatcher(FontFamilyFragment fontFamilyFragment) {
        this.fragment = fontFamilyFragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * i3 counts newly inserted characters. The icon is hidden when the field becomes empty and
     * shown while any text remains.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence == null || charSequence.length() == 0) {
            this.fragment.binding.icon.setVisibility(View.GONE);
        } else if (this.fragment.binding.icon.getVisibility() != View.VISIBLE) {
            this.fragment.binding.icon.setVisibility(View.VISIBLE);
        }
    }
}

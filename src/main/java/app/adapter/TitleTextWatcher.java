/*
 * Copies edits from a text row back into the TextDialogAdapter's list. On each change it takes the
 * row's current position, sets that ElementLayer's text to the new characters, and stores the
 * layer again at the same index. Only onTextChanged does anything; the other two callbacks are
 * empty.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.editor.model.ElementLayer;

public final class TitleTextWatcher implements TextWatcher {
    public final TextDialogAdapter holder;
    public final TextDialogAdapter.TextRowHolder adapter;

    public TitleTextWatcher(TextDialogAdapter holder, TextDialogAdapter.TextRowHolder adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        int p = adapter.getAdapterPosition();
        ElementLayer extendedLayer = holder.items.get(p);
        extendedLayer.text = !charSequence
                .toString()
                .equals("") ? charSequence
                .toString() : "";
        holder.items.set(p, extendedLayer);
    }

}

/*
 * Copies what the user types in a text row back into the matching EditableText's hintText, falling
 * back to the item's defaultText when the field is emptied, so the list holds each row's current
 * text.
 */
package app.editor.picker;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextEditWatcher implements TextWatcher {
    public final TextListAdapter adapter;
    public final TextListAdapter.TextViewHolder holder;

    public TextEditWatcher(TextListAdapter textListAdapter, TextListAdapter.TextViewHolder textViewHolder) {
        this.adapter = textListAdapter;
        this.holder = textViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the field stores defaultText rather than an empty value, so the item keeps
        // showing its default.
        if (charSequence.equals("") || charSequence.length() == 0) {
            // The item is chosen by holder.getLayoutPosition() when the text changes, not by the bind position.
            adapter.items.get(holder.getLayoutPosition()).hintText = adapter.items.get(holder.getLayoutPosition()).defaultText;
        } else {
            // toString() takes a snapshot, because the CharSequence passed in may be the live
            // Editable that keeps changing.
            adapter.items.get(holder.getLayoutPosition()).hintText = charSequence.toString();
        }
    }
}

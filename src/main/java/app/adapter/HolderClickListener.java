package app.adapter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.editor.picker.TextListAdapter;

/**
 * Click on a row's control; kind picks the adapter. Kind 8: the edit icon of a video text row
 * puts the cursor at the end of the row's text field and opens the keyboard for it.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object holder;

    public HolderClickListener(int kind, Object adapter, Object holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 8) {
            TextListAdapter textAdapter = (TextListAdapter) adapter;
            TextListAdapter.TextViewHolder row = (TextListAdapter.TextViewHolder) holder;
            row.editText.requestFocus();
            if (row.editText.getText() != null) {
                row.editText.setSelection(row.editText.getText().length());
            }
            textAdapter.inputMethodManager.showSoftInput(row.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

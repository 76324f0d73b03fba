/*
 * Shows the watched text's current length against a limit of 300 in counterView, updating on every
 * change.
 */
package app.access;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CharCounterWatcher implements TextWatcher {
    public final TextView counterView;

    public CharCounterWatcher(TextView counterView) {
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The 300 is for display only; nothing here stops longer input, so 305 characters show
        // "305/300".
        counterView.setText(s.length() + "/300");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

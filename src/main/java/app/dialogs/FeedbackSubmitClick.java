/*
 * Checks the feedback field on submit. Empty text keeps the dialog open with an error on the
 * input; any other text closes the dialog and goes to the listener's onSubmit.
 */
package app.dialogs;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.listeners.StringCallback;

import app.screens.ProfilePictureHandler;

public final class FeedbackSubmitClick implements View.OnClickListener {

    public final Dialog dialog;
    public final AppCompatEditText input;
    public final StringCallback listener;

    public FeedbackSubmitClick(AppCompatEditText input, Dialog dialog, ProfilePictureHandler listener) {
        this.input = input;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        String feedback = input.getEditableText().toString();
        // TextUtils.isEmpty rejects only zero-length text, so a string of spaces counts as
        // feedback.
        if (TextUtils.isEmpty(feedback)) {
            input.setError("Please enter your suggestion or feedback");
        } else {
            // Dismissal comes first, so onSubmit runs with the dialog already closed.
            dialog.dismiss();
            listener.onSubmit(feedback);
        }
    }
}

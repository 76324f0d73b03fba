/*
 * Click handler whose fixed mode picks the action. Mode 0 runs the activity's SaveImageTask. Any
 * other value clears the current sticker selection and opens a text dialog whose results go to a
 * new TextEditorCallback.
 */
package app.editor.listeners;

import android.view.View;

import com.norriza.editor.EditImageActivity;

import ui.shadow.AlignmentTextView;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final EditImageActivity editor;

    public ModeClickListener(EditImageActivity editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        EditImageActivity editor = this.editor;
        if (mode != 0) {
            editor.photoEditorView.setHandlingSticker(null);
            editor.textEditorDialog = AlignmentTextView.showDialog(editor);

                TextEditorCallback callback = new TextEditorCallback(editor);
                // Attached only after the dialog has been created and stored on the editor, so the
                // callback is replaced on each click.
                editor.textEditorDialog.listener = callback;

        } else {
            editor.new SaveImageTask().execute();
        }
    }
}

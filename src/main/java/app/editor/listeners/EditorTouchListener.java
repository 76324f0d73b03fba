/*
 * Hides the editor's GL surface by setting its alpha to 0 while a finger is down, and restores
 * full alpha when the finger lifts.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.norriza.editor.EditImageActivity;

public final class EditorTouchListener implements View.OnTouchListener {
    public final EditImageActivity editor;

    public EditorTouchListener(EditImageActivity editor) {
        this.editor = editor;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        EditImageActivity activity = editor;
        boolean stopDefault = true;
        // hides the filtered surface while pressed, shows it again on release
        if (event.getAction() == 0) {
            activity.photoEditorView.getGLSurfaceView().setAlpha(0.0F);
        } else if (event.getAction() == 1) {
            activity.photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            // Only the release returns false, which leaves the event unconsumed; the press and all
            // other actions are consumed.
            stopDefault = false;
        }
        return stopDefault;
    }
}

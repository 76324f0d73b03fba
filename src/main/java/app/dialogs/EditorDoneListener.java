/*
 * On any editor action from the link field, schedules the bottom sheet's dismissal 100 ms later
 * instead of closing it at once.
 */
package app.dialogs;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final BottomSheetDialog sheet;

    public EditorDoneListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        BottomSheetDialog sheet = this.sheet;
        // new Handler() binds to the calling thread's Looper, which is the UI thread for editor
        // callbacks, so dismiss later runs there.
        Handler handler = new Handler();
        handler.postDelayed(sheet::dismiss, 100);
        // Returning false reports the action as unhandled, so the view's default handling still
        // runs.
        return false;
    }
}

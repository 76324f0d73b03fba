/*
 * Handles the keyboard action key for three kinds of target, chosen by actionType. Type 0 hides
 * the keyboard on the search screen and, if the input is not empty, runs the search 100 ms later.
 * Type 1 posts a task for a bottom sheet dialog after 100 ms. Any other value submits a
 * TextInputController on Enter release or on the Done action.
 */
package app.callbacks;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.dispatch2.DispatchTask;
import app.drm.TaskRunnable;
import app.input.TextInputController;
import com.norriza.art.activities.ElementSearchResultActivity;

//Go button of Keyboard
//----------TextView.OnEditorActionListener Implementation for keyboard Go btn----------
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Decides how target is cast, so the two must match: 0 needs an ElementSearchResultActivity, 1
     * a BottomSheetDialog and any other value a TextInputController. A mismatch throws
     * ClassCastException.
     */
    public final int actionType;
    public final Object target;

    public SearchEditorActionListener(Object obj, int actionType) {
        this.actionType = actionType;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent event) {
        switch (actionType) {
            case 0:
                ElementSearchResultActivity activity = (ElementSearchResultActivity) target;
                activity.hideKeyboard();
                String searchText = ((AppCompatAutoCompleteTextView) activity.binding.searchInput).getEditableText().toString();
                if (searchText.length() > 0)
                    new Handler().postDelayed(new DispatchTask(3, activity, searchText), 100);
                // Returning false lets the default handling of the action run as well.
                return false;
            case 1:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                // The dialog work is only scheduled here; false still leaves the action
                // unconsumed.
                new Handler().postDelayed(new TaskRunnable(dialog, 15), 100);
                return false;
            default:
                TextInputController activity2 = (TextInputController) target;
                // An Enter key event is consumed on both its down and its up, but submit runs only
                // on the up, so one press submits once.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        activity2.submit();
                    }
                    return true;
                }
                // Without an Enter key event, the IME Done action submits directly.
                if (i == EditorInfo.IME_ACTION_DONE) {

                    activity2.submit();

                    return true;
                }
                // Any other action is left to the default handling.
                return false;
        }
    }}

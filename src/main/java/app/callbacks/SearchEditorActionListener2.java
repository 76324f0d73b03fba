/*
 * Runs a template search when the search field's editor action fires, by posting a dispatch task
 * with the typed text after a short delay.
 */
package app.callbacks;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.norriza.art.activities.TempSearchResultActivity;

import app.dispatch2.DispatchTask;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

    public final TempSearchResultActivity activity;

    public SearchEditorActionListener2(TempSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int counter = TempSearchResultActivity.NO_VALUE;
        activity.hideKeyboard();
        String search = ((AppCompatAutoCompleteTextView) activity.binding.searchInput).getEditableText().toString();
        // An empty query only hides the keyboard; a non-empty one is dispatched as task 6 after
        // 100 ms through a Handler on the calling thread's looper.
        if (search.length() > 0) new Handler()
                .postDelayed(new DispatchTask(6, activity, search), 100);
        // Returning false leaves the event unconsumed, so the default editor action still runs.
        return false;
    }

}

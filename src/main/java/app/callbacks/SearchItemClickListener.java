/*
 * Runs a search for the string item tapped in an adapter view of the search screen.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.norriza.art.activities.TempSearchResultActivity;

import app.dispatch2.DispatchTask2;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final TempSearchResultActivity activity;

    public SearchItemClickListener(TempSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int counter = TempSearchResultActivity.NO_VALUE;
        // The tapped item must be a String; it is sent as task 5 after 100 ms, with no empty
        // check, unlike the editor-action path.
        String search = (String) parent.getItemAtPosition(position);
        activity.hideKeyboard();
        new Handler()
                .postDelayed(new DispatchTask2(5, activity, search), 100);
    }

}

/*
 * Hides the soft keyboard whenever the search results list changes scroll state while the search
 * field has focus.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.activities.TempSearchResultActivity;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final TempSearchResultActivity activity;

    public SearchScrollListener(TempSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        TempSearchResultActivity activity = this.activity;
        // Checking focus first means scroll state changes leave the keyboard alone when the field
        // is not being edited.
        if (((AppCompatAutoCompleteTextView) activity.binding.searchInput).hasFocus()) {
            activity.hideKeyboard();
        }
    }
}

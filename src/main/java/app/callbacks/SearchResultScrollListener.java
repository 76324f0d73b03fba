/*
 * Hides the soft keyboard whenever the search results list changes scroll state while the search
 * input has focus, so scrolling through results moves the keyboard out of the way.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.activities.ElementSearchResultActivity;

//---------------------RecyclerView on scroll listener------------------------
public final class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    public final ElementSearchResultActivity activity;

    public SearchResultScrollListener(ElementSearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ElementSearchResultActivity activity = this.activity;
        // The focus check runs on every state change, including idle, and keeps hideKeyboard from
        // being called when the input is not being edited.
        if (((AppCompatAutoCompleteTextView) activity.binding.searchInput).hasFocus()) {
            activity.hideKeyboard();
        }
    }
}

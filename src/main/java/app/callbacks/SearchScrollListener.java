package app.callbacks;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.activities.TempSearchResultActivity;

public final class SearchScrollListener extends RecyclerView.r_2 {
    public final TempSearchResultActivity activity;

    public SearchScrollListener(TempSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(int newState, RecyclerView recyclerView) {
        TempSearchResultActivity activity = this.activity;
        if (((AppCompatAutoCompleteTextView) activity.binding.searchInput).hasFocus()) {
            activity.hideKeyboard();
        }
    }
}

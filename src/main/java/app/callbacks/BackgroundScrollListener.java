/*
 * Pages further categories into the background list. The EndlessScrollListener base consults
 * isLastPage and isLoading, which read the activity's isRefreshing and isLoaded flags, and
 * loadMoreItems sets isLoaded, advances the page counter, appends a footer row to the adapter and
 * schedules the activity's loadPage half a second later.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.model.DesignGroup;
import app.paging.EndlessScrollListener;
import com.norriza.art.activities.BackgroundActivity;

import java.util.ArrayList;

public final class BackgroundScrollListener extends EndlessScrollListener {
    public final BackgroundActivity activity;

    public BackgroundScrollListener(BackgroundActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.isRefreshing;
    }

    @Override
    public final boolean isLoading() {
        return this.activity.isLoaded;
    }

    @Override
    public final void loadMoreItems() {
        // Setting isLoaded first makes isLoading report true, so no second page is requested until
        // the flag is cleared again.
        this.activity.isLoaded = true;
        BackgroundActivity activity = this.activity;
        activity.page++;
        Handler handler = new Handler();
        CategoryAdapter categoryAdapter = activity.permissionHelper;
        categoryAdapter.showFooter = true;
        DesignGroup category = new DesignGroup();
        ArrayList<DesignGroup> items = categoryAdapter.items;
        // An empty DesignGroup is appended as the footer row, with showFooter set; notifying only
        // the last index draws it without rebinding the other rows.
        items.add(category);
        categoryAdapter.notifyItemInserted(items.size() - 1);
        // loadPage runs 500 ms later on the looper of the thread that built this Handler, so this
        // method must run on a looper thread.
        handler.postDelayed(activity::loadPage, 500L);
    }
}

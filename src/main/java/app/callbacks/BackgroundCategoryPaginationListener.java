/*
 * Supplies EndlessScrollListener with paging state from the background category activity.
 * isLastPage reads isRefreshing and isLoading reads isLoaded. loadMoreItems marks a load as
 * running, moves to the next page, appends a loading footer and schedules the fetch 500 ms later.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.drm.TaskRunnable;
import app.model.DesignItem;
import app.paging.EndlessScrollListener;
import com.norriza.art.activities.BackgroundCategoryActivity;

//==========EndlessScrollLister(OnScroll) Callback ===========
public final class BackgroundCategoryPaginationListener extends EndlessScrollListener {
    public final BackgroundCategoryActivity activity;

    public BackgroundCategoryPaginationListener(BackgroundCategoryActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLastPage() {
        return activity.isRefreshing;
    }

    @Override
    public final boolean isLoading() {
        return activity.isLoaded;
    }

    @Override
    public final void loadMoreItems() {
        // Set before anything else so isLoading returns true while this page is pending.
        activity.isLoaded = true;
        activity.page++;
        Handler handler = new Handler();
        //Add loading progress
        activity.adapter.hasFooter = true;
        // An empty DesignItem at the end acts as the loading row. With 20 items the list grows to
        // 21 and index 20 is announced as inserted.
        activity.adapter.stickers.add(new DesignItem());
        activity.adapter.notifyItemInserted(activity.adapter.stickers.size() - 1);
        // new Handler() uses the looper of the current thread, so the task runs on that thread
        // after the 500 ms delay.
        handler.postDelayed(new TaskRunnable(this, 4), 500);
    }
}

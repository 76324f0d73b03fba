/*
 * Feeds the paging hooks of EndlessScrollListener from fields of the history activity, which holds
 * all paging state. The last-page and loading answers are read from the activity's initialized and
 * refreshed fields. A load marks the activity as loading, adds a footer row and schedules the next
 * step.
 */
package app.clicklisteners;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.referandearn.CoinTransactionAdapter;
import com.norriza.art.referandearn.ReferHistoryActivity;

import app.drm.TaskRunnable;

import app.paging.EndlessScrollListener;

import model.CoinTransaction;

import java.util.ArrayList;

public final class ReferHistoryScrollListener extends EndlessScrollListener {
    public final ReferHistoryActivity activity;

    public ReferHistoryScrollListener(ReferHistoryActivity referHistoryActivity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = referHistoryActivity;
    }

    @Override
    public final boolean isLastPage() {
        return activity.initialized;
    }

    @Override
    public final boolean isLoading() {
        return activity.refreshed;
    }

    @Override
    public final void loadMoreItems() {
        Boolean isEnabled = Boolean.TRUE;
        ReferHistoryActivity activity = this.activity;
        // refreshed is set true first, so isLoading reports true until something clears it. The
        // page counter advances before any items arrive.
        activity.refreshed = isEnabled;
        activity.currentPage++;
        Handler handler = new Handler();
        CoinTransactionAdapter adapter = activity.historyAdapter;
        adapter.hasMore = isEnabled;
        // A null entry acts as the loading footer row.
        ArrayList<CoinTransaction> list = adapter.items;
        list.add(null);
        adapter.notifyItemInserted(list.size() - 1);
        // After 500 ms, a TaskRunnable built on this listener with code 14 runs on this handler.
        // The handler is bound to the thread that called loadMoreItems.
        handler.postDelayed(new TaskRunnable(this, 14), 500L);
    }
}

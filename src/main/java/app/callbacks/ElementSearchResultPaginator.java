/*
 * Pages ElementSearchResultActivity's results as the list scrolls. The activity's emptyFlag is
 * reported as the last-page state and loadingFlag as the loading state.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerAdapter3;
import app.model.DesignElement;
import app.paging.EndlessScrollListener;
import app.callbacks2.TaskRunner;
import com.norriza.art.activities.ElementSearchResultActivity;

import java.util.ArrayList;

public final class ElementSearchResultPaginator extends EndlessScrollListener {
    public final ElementSearchResultActivity activity;

    public ElementSearchResultPaginator(ElementSearchResultActivity elementSearchResultActivity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = elementSearchResultActivity;
    }

    @Override // app.scroll.EndlessScrollListener
    public final boolean isLastPage() {
        return this.activity.emptyFlag;
    }

    @Override // app.scroll.EndlessScrollListener
    public final boolean isLoading() {
        return this.activity.loadingFlag;
    }

    @Override // app.scroll.EndlessScrollListener
    public final void loadMoreItems() {
        ElementSearchResultActivity elementSearchResultActivity = this.activity;
        // Set before the delay, so isLoading reports true while the delayed request is pending.
        elementSearchResultActivity.loadingFlag = Boolean.TRUE;
        elementSearchResultActivity.page++;
        // A Handler with no argument binds to the calling thread's Looper, so loadResults runs on
        // that thread 500 ms later.
        Handler handler = new Handler();
        // Append a placeholder item while the next page loads
        StickerAdapter3 adapter = elementSearchResultActivity.resultAdapter;
        adapter.showFooter = Boolean.TRUE;
        ArrayList<DesignElement> items = adapter.stickers;
        // An empty DesignElement is appended as the footer placeholder, and nothing here removes
        // it.
        items.add(new DesignElement());
        adapter.notifyItemInserted(items.size() - 1);
        handler.postDelayed(() -> activity.loadResults(), 500L);
    }
}

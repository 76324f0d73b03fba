/*
 * Endless-scroll listener for a category's template list, tied to TemplateCategoryActivity flags:
 * isLastPage reads isBusy and isLoading reads hasLoaded. loadMoreItems marks loading, bumps the
 * page number, appends a footer row to the adapter and posts TaskRunnable 9, holding this
 * listener, to run 500 ms later.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateListAdapter;
import app.drm.TaskRunnable;
import app.model.TemplateDesign;
import app.paging.EndlessScrollListener;
import com.norriza.art.activities.TemplateCategoryActivity;

import java.util.ArrayList;

public final class TemplateCategoryScrollListener extends EndlessScrollListener {
    public final TemplateCategoryActivity activity;
    /** The same screen, under the name the delayed next-page task (app.drm.TaskRunnable 9) uses. */
    public final TemplateCategoryActivity owner;

    public TemplateCategoryScrollListener(TemplateCategoryActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
        this.owner = activity;
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.isBusy;
    }

    @Override
    public final boolean isLoading() {
        return this.activity.hasLoaded;
    }

    @Override
    public final void loadMoreItems() {
        // hasLoaded is set first so isLoading reports true and a further scroll does not queue a
        // second page.
        this.activity.hasLoaded = true;
        TemplateCategoryActivity activity = this.activity;
        activity.page++;
        Handler handler = new Handler();
        TemplateListAdapter adapter = activity.adapter;
        adapter.hasMore = true;
        ArrayList<TemplateDesign> items = adapter.items;
        // The appended row is null, with hasMore set to true, so code reading adapter.items must
        // allow for a null last entry.
        items.add(null);
        adapter.notifyItemInserted(items.size() - 1);
        // new Handler() uses the current thread's looper, so this must run on a looper thread such
        // as the main thread.
        handler.postDelayed(new TaskRunnable(this, 9), 500L);
    }
}

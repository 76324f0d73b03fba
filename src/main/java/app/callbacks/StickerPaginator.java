/*
 * Pages StickerActivity's category list as it scrolls. isLastPage reports the activity's isBusy
 * field and isLoading reports its hasLoaded field.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerCategoryAdapter;
import app.drm.TaskRunnable;
import app.model.TemplateGroup;
import app.paging.EndlessScrollListener;
import com.norriza.art.activities.StickerActivity;

import java.util.ArrayList;

public final class StickerPaginator extends EndlessScrollListener {
    public final StickerActivity activity;

    public StickerPaginator(StickerActivity stickerActivity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = stickerActivity;
    }

    @Override // app.scroll.EndlessScrollListener
    public final boolean isLastPage() {
        return this.activity.isBusy;
    }

    @Override // app.scroll.EndlessScrollListener
    public final boolean isLoading() {
        return this.activity.hasLoaded;
    }

    @Override // app.scroll.EndlessScrollListener
    public final void loadMoreItems() {
        StickerActivity stickerActivity = this.activity;
        // Set before the delay, so isLoading reports true while the delayed TaskRunnable is
        // pending.
        stickerActivity.hasLoaded = Boolean.TRUE;
        stickerActivity.page++;
        Handler handler = new Handler();
        // Append a placeholder group while the next page loads
        StickerCategoryAdapter adapter = stickerActivity.presenter;
        adapter.showFooter = Boolean.TRUE;
        ArrayList<TemplateGroup> items = adapter.items;
        // An empty TemplateGroup is appended as a footer placeholder. The TaskRunnable with code 8
        // then runs on the calling thread's Looper 500 ms later.
        items.add(new TemplateGroup());
        adapter.notifyItemInserted(items.size() - 1);
        handler.postDelayed(new TaskRunnable(this, 8), 500L);
    }
}

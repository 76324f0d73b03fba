/*
 * Endless-scroll hook for the sticker list that reads its paging flags from the activity. For each
 * new page it adds a loading footer and asks the activity to load after half a second.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.activities.StickerCategoryActivity;

import app.model.DesignElement;
import app.paging.EndlessScrollListener;

public final class StickerPaginator2 extends EndlessScrollListener {

    public final StickerCategoryActivity activity;

    public StickerPaginator2(StickerCategoryActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLastPage() {
        // isLastPage reports the activity's isBusy flag, and isLoading below reports hasLoaded.
        return activity.isBusy;
    }

    @Override
    public boolean isLoading() {
        return activity.hasLoaded;
    }

    @Override
    public void loadMoreItems() {
        // flag that the next page is being loaded
        activity.hasLoaded = true;
        activity.page++;
        Handler handler = new Handler();
        //add footer for loading item
        activity.adapter.showFooter = true;
        // The empty DesignElement is the footer placeholder, inserted at the last index of the
        // adapter's list.
        activity.adapter.items.add(new DesignElement());
        activity.adapter.notifyItemInserted(activity.adapter.items.size() - 1);
        //show loading for 0.5 second
        handler.postDelayed(() -> activity.loadStickers(), 500);
    }
}

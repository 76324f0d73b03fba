/*
 * Endless-scroll hook for template search results. isLastPage reports the activity's isBusy flag
 * and isLoading reports its hasLoaded flag. loadMoreItems sets hasLoaded, advances the page,
 * appends a null footer item and calls loadSearchResults after 500 ms.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateListAdapter;
import app.model.TemplateDesign;
import com.norriza.art.activities.TempSearchResultActivity;
import app.paging.EndlessScrollListener;

import java.util.ArrayList;

public final class SearchScrollLoader extends EndlessScrollListener {
    public final TempSearchResultActivity activity;

    public SearchScrollLoader(TempSearchResultActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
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
        TempSearchResultActivity tempSearchResultActivity = this.activity;
        // Setting hasLoaded before the delayed call makes isLoading() return true for the whole
        // 500 ms wait and the reload that follows.
        tempSearchResultActivity.hasLoaded = Boolean.TRUE;
        tempSearchResultActivity.page++;
        Handler handler = new Handler();
        TemplateListAdapter templateListAdapter = tempSearchResultActivity.adapter;
        templateListAdapter.hasMore = Boolean.TRUE;
        ArrayList<TemplateDesign> arrayList = templateListAdapter.items;
        arrayList.add(null);
        templateListAdapter.notifyItemInserted(arrayList.size() - 1);
        handler.postDelayed(() -> this.activity.loadSearchResults(), 500);
    }
}

package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateListAdapter;
import app.model.TemplateDesign;
import com.norriza.art.activities.TempSearchResultActivity;
import ha.EndlessScrollListener;

import java.util.ArrayList;

public final class SearchScrollLoader extends EndlessScrollListener {
    public final TempSearchResultActivity activity;

    public SearchScrollLoader(TempSearchResultActivity activity, RecyclerView.m_2 layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isBusy() {
        return this.activity.isBusy;
    }

    @Override
    public final boolean hasLoaded() {
        // The base listener's loaded check reads the activity's hasLoaded flag.
        return this.activity.hasLoaded;
    }

    @Override
    public final void loadMore() {
        TempSearchResultActivity tempSearchResultActivity = this.activity;
        // Set before the page number changes, so scroll events that arrive during the 500 ms delay
        // do not load the same page again.
        tempSearchResultActivity.hasLoaded = Boolean.TRUE;
        tempSearchResultActivity.page++;
        Handler handler = new Handler();
        TemplateListAdapter templateListAdapter = tempSearchResultActivity.adapter;
        templateListAdapter.hasMore = Boolean.TRUE;
        ArrayList<TemplateDesign> arrayList = templateListAdapter.items;
        // A null entry marks the loading footer at the end of the list.
        arrayList.add(null);
        templateListAdapter.i(arrayList.size() - 1);
        handler.postDelayed(new androidx.activity.l_2(this, 10), 500);
    }
}

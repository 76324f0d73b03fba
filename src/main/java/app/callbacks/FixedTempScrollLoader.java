package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateSectionAdapter;
import app.model.TemplateCategory;
import com.norriza.art.activities.FixedTempListActivity;
import ha.EndlessScrollListener;

import java.util.ArrayList;

public final class FixedTempScrollLoader extends EndlessScrollListener {
    public final FixedTempListActivity activity;

    public FixedTempScrollLoader(FixedTempListActivity activity, RecyclerView.m_2 layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isBusy() {
        return this.activity.isBusy;
    }

    @Override
    public final boolean hasLoaded() {
        // The base listener's loaded check reads the activity's isLoading flag.
        return this.activity.isLoading;
    }

    @Override
    public final void loadMore() {
        FixedTempListActivity fixedTempListActivity = this.activity;
        // Setting the flag first keeps further scroll events from requesting the same page twice.
        fixedTempListActivity.isLoading = Boolean.TRUE;
        fixedTempListActivity.page++;
        Handler handler = new Handler();
        TemplateSectionAdapter templateSectionAdapter = fixedTempListActivity.customAdapter;
        templateSectionAdapter.hasFooter = Boolean.TRUE;
        ArrayList<TemplateCategory> arrayList = templateSectionAdapter.sections;
        // A null item is the footer placeholder; the index passed next is its position, so 10
        // sections give 10.
        arrayList.add(null);
        templateSectionAdapter.i(arrayList.size() - 1);
        // The next page is requested after a fixed 500 ms delay on the main-thread Handler.
        handler.postDelayed(new androidx.activity.l_2(this, 7), 500);
    }
}

/*
 * Endless-scroll hook for the fixed template list that reads and writes the activity's paging
 * state. It reports isLastPage and isLoading from the activity. On reaching the end it marks
 * loading, advances the page, appends a null footer row to the adapter's sections and calls
 * loadTemplates after 500 ms.
 */
package app.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateSectionAdapter;
import app.model.TemplateCategory;
import com.norriza.art.activities.FixedTempListActivity;
import app.paging.EndlessScrollListener;

import java.util.ArrayList;

public final class FixedTempScrollLoader extends EndlessScrollListener {
    public final FixedTempListActivity activity;

    public FixedTempScrollLoader(FixedTempListActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.isLastPage;
    }

    @Override
    public final boolean isLoading() {
        return this.activity.isLoading;
    }

    @Override
    public final void loadMoreItems() {
        FixedTempListActivity fixedTempListActivity = this.activity;
        // Setting isLoading before the delayed call makes isLoading() return true during the 500
        // ms wait.
        fixedTempListActivity.isLoading = Boolean.TRUE;
        fixedTempListActivity.page++;
        Handler handler = new Handler();
        TemplateSectionAdapter templateSectionAdapter = fixedTempListActivity.customAdapter;
        templateSectionAdapter.hasFooter = Boolean.TRUE;
        ArrayList<TemplateCategory> arrayList = templateSectionAdapter.sections;
        // The null entry is the footer row that hasFooter announces; notifyItemInserted uses size
        // minus one, so a list that grows to 5 rows animates only index 4.
        arrayList.add(null);
        templateSectionAdapter.notifyItemInserted(arrayList.size() - 1);
        handler.postDelayed(() -> this.activity.loadTemplates(), 500);
    }
}

/*
 * Click handler for the fixed template list. Mode 0 selects the home tab, and any other mode
 * retries loading the template categories from the activity's current page on a background thread.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.norriza.art.activities.FixedTempListActivity;

import app.callbacks4.IndexedTask;
import app.content.loader.CategoryListLoader;

public final class TempActionClickListener implements View.OnClickListener {

    public final int mode;
    public final FixedTempListActivity activity;

    public TempActionClickListener(FixedTempListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> activity.updateBottomTabs(
                    activity.binding.ivHome,
                    activity.binding.coordinatorLayout,
                    activity.binding.lineHome
            );
            default -> {
                // The progress bar is shown and the error panel hidden before the reload starts,
                // so the retry state appears at once.
                activity.binding.pgBar.setVisibility(View.VISIBLE);
                ((LinearLayout) activity.binding.lyError.container).setVisibility(View.GONE);
                CategoryListLoader loader = activity.templateLoader;
                int page = activity.page;
                TempCategoryCallback callback = new TempCategoryCallback(activity);
                // reset the loader before reloading the categories
                loader.categories.clear();
                loader.datas.clear();
                loader.failed = false;
                // A new TempCategoryCallback receives the result; IndexedTask is built with the
                // loader, the page, that callback and the number 3.
                new Thread(new IndexedTask(loader, page, callback, 3)).start();
            }
        }
    }

}

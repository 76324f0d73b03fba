/*
 * Keeps the pages adapter's highlighted item in step with the ViewPager2. When a page is selected,
 * the adapter's previous selectedPage and the new position are both rebound, so each row can
 * redraw against the updated index.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PagesAdapter;
import com.norriza.art.activities.SaveImageActivity;

//-------------------onPageChangeListener Implementation for ViewPager---------------
public final class SaveImagePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SaveImageActivity activity;

    public SaveImagePageChangeListener(SaveImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        PagesAdapter pagesAdapter = activity.pagesAdapter;
        // With no adapter, page selection does nothing.
        if (pagesAdapter != null) {
            // The old index has to be refreshed before selectedPage changes. Moving from page 2 to
            // 5 rebinds item 2, sets 5 and then rebinds item 5.
            pagesAdapter.notifyItemChanged(pagesAdapter.selectedPage);
            pagesAdapter.selectedPage = position;
            pagesAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}

/*
 * Second step of removing a page, run after the pager fragment is gone. It drops the same index
 * from the thumbnail adapter's page list, moves the selection back if needed, notifies the
 * listener, refreshes the "current / total" label and redraws the strip.
 */
package app.editor;

import java.util.ArrayList;

import app.adapter.PagesAdapter;

public final class PageDeleteTask implements Runnable {
    public final ThumbnailStripController controller;
    public final int index;

    public PageDeleteTask(ThumbnailStripController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void run() {
        ThumbnailStripController thumbnailStripController = this.controller;
        PagesAdapter pagesAdapter = thumbnailStripController.adapter;
        ArrayList<String> pages = pagesAdapter.pages;
        // size() - 2 does not count the list's final entry as a page. With 5 entries, deleting
        // index 3 moves selectedPage to 2. The check runs before remove() because remove() changes
        // the size.
        int size = pages.size() - 2;
        int i = index;
        // Move the selection back when the last page gets removed
        if (i == size) {
            pagesAdapter.selectedPage = i - 1;
        }
        pages.remove(i);
        pagesAdapter.listener.onPagesChanged();
        // the page label follows: the page now shown over the pages left
        com.norriza.art.activities.EditPosterActivity activity = thumbnailStripController.activity;
        // The total comes from the pager adapter's fragment list, which PageRemoveTask has already
        // shrunk, so the label shows the new count.
        activity.getBinding().layoutBottomController.tvPages.setText((activity.getBinding().viewPager.getCurrentItem() + 1) + " / " + activity.getVpAdapter().fragments.size());
        pagesAdapter.notifyDataSetChanged();
    }
}

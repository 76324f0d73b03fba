/*
 * Mode selects one of two unrelated jobs. Mode 0 removes page index from the pager adapter's
 * fragment list, notifies the adapter, and then posts PageDeleteTask on the view pager so the
 * thumbnail list drops the same index afterwards. Any other mode treats target as a
 * SideSheetBehavior and passes the view from its K, with index, to z.
 */
package app.editor;

import android.view.View;

import com.norriza.art.activities.EditPosterActivity;

import app.adapter.PosterPagerAdapter;
import app.binding.MainPagerBinding;

public final class PageRemoveTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int index;

    public PageRemoveTask(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int index = this.index;
        Object target = this.target;
        switch (mode) {
            case 0:
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) target;
                EditPosterActivity editPosterActivity = thumbnailStripController.activity;
                PosterPagerAdapter vpAdapter = editPosterActivity.getVpAdapter();
                vpAdapter.fragments.remove(index);
                vpAdapter.notifyItemRemoved(index);
                MainPagerBinding binding = editPosterActivity.getBinding();
                // The pager and the thumbnail list must drop the same index, or later positions in
                // the two lists no longer match.
                binding.viewPager.post(new PageDeleteTask(thumbnailStripController, index));
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.K.get();
                // z is skipped when K yields no view.
                if (view != null) {
                    sideSheetBehavior.z(view, index, false);
                }
                return;
        }
    }
}

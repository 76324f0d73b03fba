/*
 * In mode 0, the poster editor selects or processes a page, retrying until the page's fragment and
 * its parse controller exist. The fragment's state decides the next step: a missing fragment
 * reposts this runnable, a missing parse controller posts PageLoadTask2, an editing page runs
 * IndexedTask mode 2 on a new thread, and otherwise PageSaveTask mode 0 is posted, which selects
 * the page. Any other mode treats target as a PuzzleViewActivity.
 */
package app.editor;

import android.os.Handler;

import com.norriza.art.activities.EditPosterActivity;
import com.norriza.editor.PuzzleViewActivity;

import app.access.ImageFiles;
import app.adapter.PosterPagerAdapter;
import app.callbacks4.IndexedTask;
import app.drm.PosterUpdate;

public final class PosterActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int index;

    public PosterActionRunnable(int index, int mode, Object target) {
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
                // -1 stands for the last page
                int position = index == -1 ? editPosterActivity.getVpAdapter().fragments.size() - 1 : index;
                TemplateEditorFragment templateEditorFragment = vpAdapter.fragments.get(position);
                if (templateEditorFragment == null) {
                    // new Handler() binds to the calling thread's Looper, so mode 0 needs a thread
                    // that has one. Reposting with a 1 ms delay keeps polling for as long as the
                    // slot is null.
                    new Handler().postDelayed(new PosterActionRunnable(index, 0, thumbnailStripController), 1L);
                    return;
                } else if (templateEditorFragment.parseController == null) {
                    new Handler().postDelayed(new PageLoadTask2(thumbnailStripController, index), 1L);
                    return;
                } else if (templateEditorFragment.getParseController().isEditing) {
                    // An editing page hands its work to a new background thread instead of the
                    // Handler's thread.
                    new Thread(new IndexedTask(templateEditorFragment, thumbnailStripController, index, 2)).start();
                    return;
                } else {
                    new Handler().postDelayed(new PageSaveTask(index, 0, thumbnailStripController), 1L);
                    return;
                }
            default:
                PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity) target;
                // The puzzle view is captured as a bitmap and saved as editorImg.png. The path and
                // index then go back to the UI thread through PosterUpdate mode 2.
                String path = ImageFiles.saveImageToCacheDir(puzzleViewActivity, "editorImg.png", app.access.BitmapUtils.fromView(puzzleViewActivity.puzzleView));
                puzzleViewActivity.runOnUiThread(new PosterUpdate(puzzleViewActivity, path, index, 2));
                return;
        }
    }
}

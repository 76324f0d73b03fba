/*
 * Builds page thumbnails one page at a time for a ThumbnailStripController. Each result is
 * appended to the shared thumbs list, and the controller carries the work on to the next page.
 * Mode 0 handles page start of the range start..end. Mode 1 only calls refreshThumbnails with the
 * stored range. Pages that are missing, not in edit mode or without stickers are handed to other
 * tasks on the UI thread instead of being rendered here.
 */
package app.editor;

import android.graphics.Bitmap;

import com.norriza.art.activities.EditPosterActivity;

import java.util.ArrayList;

import app.access.ImageFiles;
import app.dispatch2.DispatchTask2;
import app.export.PosterBitmapRenderer;

public final class ThumbGenTask implements Runnable {
    public final int mode;
    public final int start;
    public final int end;
    public final ArrayList thumbs;
    public final ThumbnailStripController owner;

    /**
     * The order (start, end, thumbs, owner) selects mode 0, and the owner-first constructor
     * selects mode 1. Swapping the argument order changes the behaviour.
     */
    public ThumbGenTask(int start, int end, ArrayList thumbs, ThumbnailStripController owner) {
        this.mode = 0;
        this.start = start;
        this.end = end;
        this.thumbs = thumbs;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ArrayList thumbs = this.thumbs;
        ThumbnailStripController thumbnailStripController = this.owner;
        switch (mode) {
            case 0:
                int start = this.start;
                int end = this.end;
                EditPosterActivity editPosterActivity = thumbnailStripController.activity;
                // All pages done: a null entry marks the end of the list
                if (start > end) {
                    thumbs.add(null);
                    // DispatchTask2 mode 7 receives the finished list, with its null marker, on
                    // the UI thread.
                    editPosterActivity.runOnUiThread(new DispatchTask2(7, thumbnailStripController, thumbs));
                } else {
                    // start must be a valid index into the pager's fragments; the slot itself may
                    // still be null.
                    TemplateEditorFragment templateEditorFragment = editPosterActivity.getVpAdapter().fragments.get(start);
                    Runnable runnable;
                    if (templateEditorFragment == null) {
                        // A missing fragment is retried. ThumbStartTask posts an owner-first, mode
                        // 1 ThumbGenTask after 1 ms, which calls refreshThumbnails with the same
                        // start.
                        runnable = new ThumbStartTask(thumbnailStripController, start, end, thumbs);
                    } else {
                        // A page whose parse controller is not editing goes to BackgroundTask mode
                        // 0 on the UI thread, and this run stops.
                        if (!templateEditorFragment.getParseController().isEditing) {
                            editPosterActivity.runOnUiThread(new BackgroundTask(thumbnailStripController, start, end, thumbs, 0));
                            return;
                        }
                        // Only a page with at least one sticker is rendered here; an empty canvas
                        // goes to DelayedThumbRunnable.
                        if (templateEditorFragment.getBinding().canvasView.getStickers().size() != 0) {
                            Bitmap renderToBitmap = PosterBitmapRenderer.renderToBitmap(templateEditorFragment);
                            // The thumbnail is saved as JPEG under multiThumbDir with the name
                            // multi_<start>.jpg, so page 2 becomes multi_2.jpg. The returned value
                            // is what goes into thumbs.
                            thumbs.add(ImageFiles.saveImageToCache(editPosterActivity, "multiThumbDir",
                                    "multi_" + start + ".jpg", renderToBitmap,
                                    Bitmap.CompressFormat.JPEG));
                            // start is advanced before refreshThumbnails so the controller
                            // continues with the next page; rendering page 0 of 0..3 continues
                            // with 1.
                            start++;
                            thumbnailStripController.refreshThumbnails(thumbs, start, end);
                            return;
                        }
                        runnable = new DelayedThumbRunnable(thumbnailStripController, start, end, thumbs);
                    }
                    editPosterActivity.runOnUiThread(runnable);
                }
                return;
            default:
                // Mode 1 renders nothing and just resumes the controller at the stored start.
                thumbnailStripController.refreshThumbnails(thumbs, this.start, this.end);
                return;
        }
    }

    public ThumbGenTask(ThumbnailStripController owner, int start, int end, ArrayList thumbs) {
        this.mode = 1;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.thumbs = thumbs;
    }
}

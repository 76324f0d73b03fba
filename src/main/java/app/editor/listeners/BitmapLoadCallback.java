/*
 * Collects decoded photos for the puzzle editor: each load or failure callback shrinks tall
 * images, appends them to a shared list and takes itself out of the activity's pending-target set.
 * Whichever callback finishes last hands the list to the puzzle view. Normally that is one piece
 * per photo, but when fewer photos were picked than the layout has areas, the first photo is
 * repeated into every area. A task is then posted on the layout button.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.util.Log;

import app.fragment.violation.ViolationTask;

import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.features.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.Iterator;

import imageloading.BitmapTarget;

public final class BitmapLoadCallback implements BitmapTarget {

    public final PuzzleViewActivity activity;
    public final ArrayList bitmaps;
    public final int targetCount;

    public BitmapLoadCallback (PuzzleViewActivity activity, ArrayList bitmaps, int targetCount) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.targetCount = targetCount;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        int width, height;
        Log.e("464465", "onBitmapLoaded: ");
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // f is the height-to-width ratio with a floor of 1, so only portrait images shrink: a
        // 1000x2000 bitmap gives f = 2 and becomes 500x1000, its height cut to the old width,
        // while square and landscape images keep their size.
        float f = Math.max(1.0f, ((float) height) / ((float) width));
        if (f > 1.0f) {
            width = (int) (((float) width) / f);
            height = (int) (((float) height) / f);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        }
        bitmaps.add(bitmap);
        // Pieces are added when the last pending photo is done, so a photo that failed is left
        // out instead of holding the others back.
        if (activity.pendingTargets.size() == 1) {
            addPieces();
        }
        // Removal comes after the size check, which is why a size of 1 above means this callback
        // is the last one still pending.
        activity.pendingTargets.remove(this);
    }

    private void addPieces() {
        if (activity.selectedImages.size() < activity.puzzleLayout.getAreaCount()) {
            for (int i = 0; i < activity.puzzleLayout.getAreaCount(); i++) {
                // Every area gets list entry 0, which is the first photo to finish loading, not
                // necessarily the first one selected.
                activity.puzzleView.addPiece((Bitmap) bitmaps.get(0));
            }
        } else {
            PuzzleView view = activity.puzzleView;
            Iterator iterator = bitmaps.iterator();
            while (iterator.hasNext()) {
                view.addPiece((Bitmap) iterator.next());
            }
            view.postInvalidate();
        }
        // With every photo in place the layout panel opens, its layouts drawn with the photos.
        activity.layoutButton.post(new ViolationTask(17, activity, activity.layoutButton));
    }

    @Override
    public void onBitmapFailed(Exception e) {
        Log.e("464465", "onBitmapFailed: " + e.getMessage());
        activity.pendingTargets.remove(this);
        // Here removal comes first, so isEmpty detects that this failure was the last pending
        // load; if every load failed the list is empty and no pieces are added.
        if (activity.pendingTargets.isEmpty() && !bitmaps.isEmpty()) {
            addPieces();
        }
    }
}

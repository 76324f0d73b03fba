/*
 * Handles two puzzle-screen buttons chosen by the action code: 0 goes back, and any other value
 * renders the puzzle view to two bitmaps and hands both to the activity's SaveTask.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norriza.editor.PuzzleViewActivity;

import app.access.BitmapUtils;

public final class PuzzleClickListener implements View.OnClickListener {

    public final int action;
    public final PuzzleViewActivity activity;


    public PuzzleClickListener(PuzzleViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                // The first bitmap is taken while the selection is still set and the second after
                // it is cleared, so the order of these steps decides what each image shows.
                var bitmap = BitmapUtils.fromView(activity.puzzleView);
                activity.puzzleView.selection = null;
                // createBitmap throws if the view has not been laid out and its width or height is
                // 0.
                var v_bitmap = Bitmap.createBitmap(activity.puzzleView.getWidth(), activity.puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
                activity.puzzleView.draw(new Canvas(v_bitmap));
                activity.new SaveTask().execute(bitmap, v_bitmap);
                break;
            }
        }
    }
}

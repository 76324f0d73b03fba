/*
 * Reacts to height reports from the puzzle view. A negative value is saved, as a positive number,
 * as the notch height in the editor's private preferences. A non-negative value is added to the
 * stored notch height to reposition the open sticker panel, and the sum is saved back through
 * NotchHeight.
 */
package app.editor.listeners;

import android.content.Context;

import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.features.puzzle.PuzzleView;

import ui.shadow.MarginUpdater;
import util.HeightCallback;
import util.NotchHeight;

public final class NotchHeightListener implements PuzzleView.HeightListener, HeightCallback {
    public final PuzzleViewActivity activity;

    public NotchHeightListener(PuzzleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeightChanged(int height) {
        // The sign carries the meaning: a report of -40 stores 40 under height_of_notch, and apply
        // writes it in the background.
        if (height < 0) {
            var v_sharedPreferences = activity.getApplicationContext()
                    .getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE);
            var v_editor = v_sharedPreferences.edit();
            v_editor.putInt("height_of_notch", -height);
            v_editor.apply();
        } else {
            // With no sticker panel open, non-negative heights are ignored and nothing is saved.
            if (activity.stickerPanel != null) {
                int newHeight = NotchHeight.get(activity.getApplicationContext()) + height;
                // The margin change is posted to the calling thread's looper instead of being
                // applied inside the height callback.
                new android.os.Handler().post(new MarginUpdater(activity.stickerPanel, newHeight));
                Context context = activity.getApplicationContext();
                int finalHeight = NotchHeight.get(activity.getApplicationContext()) + height;
                NotchHeight.save(finalHeight, context);
            }
        }
    }
}

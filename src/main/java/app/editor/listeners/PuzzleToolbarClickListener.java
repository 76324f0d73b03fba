/*
 * Handles two toolbar actions. Action 0 clears the sticker being handled, opens the text panel,
 * keeps it on the activity and wires its callbacks to a StickerPanelListener. Any other action
 * drops the cached data and closes the screen.
 */
package app.editor.listeners;

import android.view.View;

import com.norriza.editor.PuzzleViewActivity;

import ui.shadow.AlignmentTextView;

public final class PuzzleToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final PuzzleViewActivity activity;

    public PuzzleToolbarClickListener(PuzzleViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                activity.puzzleView.setHandlingSticker(null);
                // Keeping the panel in stickerPanel is what lets NotchHeightListener move it when
                // a height report arrives.
                activity.stickerPanel = AlignmentTextView.showDialog(activity);
                activity.stickerPanel.listener = new StickerPanelListener(activity);
                break;
            }
            default: {
                activity.cachedData = null;
                activity.finish();
                break;
            }
        }
    }
}

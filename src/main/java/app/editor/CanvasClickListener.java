/*
 * Sticker-panel click handler, chosen by action code. Code 0 flips the selected sticker and
 * refreshes the toolbar. Any other code swaps the sticker scroller for the position container. The
 * controller's fields are read at click time, not captured at construction.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorState;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

public final class CanvasClickListener implements View.OnClickListener {

    public final int action;
    public final StickerPanelController host;

    public CanvasClickListener(StickerPanelController stickerPanelController, int i) {
        this.action = i;
        this.host = stickerPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StickerPanelController stickerPanelController = this.host;
        switch (i) {
            case 0:
                CanvasView canvasView = stickerPanelController.canvasView;
                // A null canvas skips the flip, yet updateToolbar still runs.
                if (canvasView != null) {
                    canvasView.flipSticker();
                }
                stickerPanelController.updateToolbar();
                break;
            default:
                // Only the target differs from the other sticker-panel listeners' default
                // branches; here it is positionContainer.
                EditorState editorState = stickerPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorState.panelScroll;
                EditPosterActivity editPosterActivity = stickerPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorState.positionContainer, true);
                break;
        }
    }
}

/*
 * Text-panel click handler, chosen by action code. Code 0 flips the selected sticker on the canvas
 * and refreshes the controller's lock state. Any other code swaps the text toolbar scroller for
 * the text-size container.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorPanelBinding;
import app.binding.EditorPanelBinding2;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

public final class CanvasActionClickListener implements View.OnClickListener {

    public final int action;
    public final TextPanelController host;

    public CanvasActionClickListener(TextPanelController textPanelController, int i) {
        this.action = i;
        this.host = textPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TextPanelController textPanelController = this.host;
        switch (i) {
            case 0:
                CanvasView canvasView = textPanelController.canvas;
                // With no canvas the flip is skipped, but updateLockState still runs.
                if (canvasView != null) {
                    canvasView.flipSticker();
                }
                textPanelController.updateLockState();
                break;
            default:
                // This is the same hide-then-show swap as the other text-panel listeners; only the
                // container shown differs.
                EditorPanelBinding2 editorPanelBinding = textPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorPanelBinding.txtHorizontalView;
                EditPosterActivity editPosterActivity = textPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorPanelBinding.frameTextSizeContainer, true);
                break;
        }
    }
}

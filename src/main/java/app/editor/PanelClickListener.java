/*
 * Text-panel click handler that only swaps panels. The text toolbar scroller is hidden in both
 * branches; code 0 then shows the text-colour container, and any other code shows the text-nudge
 * container.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorPanelBinding;
import app.binding.EditorPanelBinding2;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;

public final class PanelClickListener implements View.OnClickListener {

    public final int action;
    public final TextPanelController host;

    public PanelClickListener(TextPanelController textPanelController, int i) {
        this.action = i;
        this.host = textPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // The binding and activity are read from the controller at click time, not captured when
        // the listener is built.
        TextPanelController textPanelController = this.host;
        switch (i) {
            case 0:
                EditorPanelBinding2 editorPanelBinding = textPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorPanelBinding.txtHorizontalView;
                EditPosterActivity editPosterActivity = textPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorPanelBinding.frameTextColorContainer, true);
                break;
            // Every non-zero code, negative ones included, lands here, so an unexpected code shows
            // the nudge container rather than failing.
            default:
                EditorPanelBinding2 editorPanelBinding2 = textPanelController.binding;
                HorizontalScrollView horizontalScrollView2 = editorPanelBinding2.txtHorizontalView;
                EditPosterActivity editPosterActivity2 = textPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity2, horizontalScrollView2, true);
                ViewUtils.showPanel(editPosterActivity2, editorPanelBinding2.frameTextNudgeContainer, true);
                break;
        }
    }
}

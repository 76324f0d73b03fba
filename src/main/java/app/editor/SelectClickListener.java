/*
 * Text-panel click handler, chosen by action code. Code 0 removes the selected text layer from the
 * canvas. Any other code swaps the text toolbar scroller for the text-effect container and enables
 * the shadow panel's effect views.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorPanelBinding;
import app.binding.EditorPanelBinding2;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;
import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements View.OnClickListener {

    public final int action;
    public final TextPanelController host;

    public SelectClickListener(TextPanelController textPanelController, int i) {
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
                // A missing canvas skips the removal silently. With a canvas present, the
                // selection must be non-null or checkNotNull throws.
                if (canvasView != null) {
                    TextLayer textLayer = textPanelController.selectedText;
                    Intrinsics.checkNotNull(textLayer);
                    canvasView.removeSticker(textLayer);
                }
                break;
            default:
                EditorPanelBinding2 editorPanelBinding = textPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorPanelBinding.txtHorizontalView;
                EditPosterActivity editPosterActivity = textPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorPanelBinding.frameTextEffectContainer, true);
                // Unlike the other panel swaps, this branch also enables the shadow panel's effect
                // views each time the effect container is opened.
                textPanelController.shadowPanel.setEffectViewsEnabled(true);
                break;
        }
    }
}

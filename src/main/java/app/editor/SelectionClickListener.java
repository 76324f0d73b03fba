/*
 * Text-panel click handler, chosen by action code. Code 0 opens the add-link dialog for the
 * selected text layer; any other code swaps the text toolbar scroller for the text-transparency
 * container.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorPanelBinding;
import app.binding.EditorPanelBinding2;
import app.dialogs.DialogUtils;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;

public final class SelectionClickListener implements View.OnClickListener {

    public final int action;
    public final TextPanelController host;

    public SelectionClickListener(TextPanelController textPanelController, int i) {
        this.action = i;
        this.host = textPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TextPanelController textPanelController = this.host;
        switch (i) {
            case 0:
                // The current selection, which may be null, is passed straight to the dialog
                // helper without a check here.
                DialogUtils.showAddLinkDialog(textPanelController.activity, textPanelController.selectedText);
                break;
            default:
                // This is the same hide-then-show swap as the other text-panel listeners; only
                // frameTextTransContainer differs.
                EditorPanelBinding2 editorPanelBinding = textPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorPanelBinding.txtHorizontalView;
                EditPosterActivity editPosterActivity = textPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorPanelBinding.frameTextTransContainer, true);
                break;
        }
    }
}

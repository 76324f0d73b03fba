/*
 * Behaviour is fixed by the action code given at construction. The listener keeps no state of its
 * own and reads the controller's activity, selection and binding only when clicked, so it acts on
 * whichever sticker is selected at that moment.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorState;
import app.dialogs.DialogUtils;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;

/**
 * Sticker-panel listener. Action 0 opens the add-link dialog for the selected sticker, and any
 * other action swaps the panel scroller for the transparency panel.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set once per instance. Only 0 has its own branch; every other value, negative ones included,
     * falls to the panel swap.
     */
    public final int action;
    public final StickerPanelController host;

    public ActionClickListener(StickerPanelController stickerPanelController, int i) {
        this.action = i;
        this.host = stickerPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StickerPanelController stickerPanelController = this.host;
        switch (i) {
            case 0:
                DialogUtils.showAddLinkDialog(stickerPanelController.activity, stickerPanelController.selectedSticker);
                break;
            default:
                EditorState editorState = stickerPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorState.panelScroll;
                EditPosterActivity editPosterActivity = stickerPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorState.transparencyContainer, true);
                break;
        }
    }
}

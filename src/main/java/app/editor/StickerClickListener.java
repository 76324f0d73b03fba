/*
 * Sticker-panel click handler, chosen by action code. Code 0 starts choosing new content for the
 * selected sticker; any other code swaps the sticker scroller for the effect container. When
 * isFlipped is true, code 0 goes straight to a media-permission request and an image picker whose
 * result goes to a PosterResultHandler. Otherwise an action sheet offers browse stickers or
 * gallery, with EditorPickerCallback as its listener.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.access.DialogUtils;
import app.access.PermissionUtils;
import app.binding.EditorState;
import app.callbacks.ImagePickerLauncher;
import app.crop.LayerElement;
import app.dialogs.ViewUtils;
import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

public final class StickerClickListener implements View.OnClickListener {

    public final int action;
    public final StickerPanelController host;

    public StickerClickListener(StickerPanelController stickerPanelController, int i) {
        this.action = i;
        this.host = stickerPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StickerPanelController stickerPanelController = this.host;
        switch (i) {
            case 0:
                LayerElement layerElement = stickerPanelController.selectedSticker;
                // Without a selection the click does nothing.
                if (layerElement != null) {
                    if (layerElement.isFlipped()) {
                        EditPosterActivity editPosterActivity = stickerPanelController.activity;
                        PosterResultHandler galleryCallback = new PosterResultHandler(stickerPanelController, 0);
                        PermissionUtils.requestMediaPermissions(editPosterActivity, new ImagePickerLauncher(editPosterActivity, galleryCallback));
                    } else {
                        EditPosterActivity editPosterActivity2 = stickerPanelController.activity;
                        // The two labels, the two icons and the listener's indexes line up. Entry
                        // 0 is browse stickers and entry 1 is gallery, which
                        // EditorPickerCallback.onPositionChanged maps to the sticker editor and to
                        // the gallery pick.
                        DialogUtils.showActionSheet(editPosterActivity2, new String[]{editPosterActivity2.getString(R.string.browse_stickers), editPosterActivity2.getString(R.string.gallery)}, new int[]{R.drawable.ic_sticker, R.drawable.ic_gallery}, new EditorPickerCallback(stickerPanelController));
                    }
                }
                break;
            default:
                EditorState editorState = stickerPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorState.panelScroll;
                EditPosterActivity editPosterActivity3 = stickerPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity3, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity3, editorState.effectContainer, true);
                break;
        }
    }
}

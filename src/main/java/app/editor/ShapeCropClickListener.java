/*
 * Sticker-panel click handler, chosen by action code. Code 0 reopens ShapeCropActivity in edit
 * mode for the selected sticker; any other code swaps the sticker scroller for the nudge
 * container. The crop screen's result comes back through ShapeResultCallback, which reloads the
 * image on a new thread.
 */
package app.editor;

import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorState;
import app.crop.LayerElement;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ShapeCropActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeCropClickListener implements View.OnClickListener {

    public final int action;
    public final StickerPanelController host;

    public ShapeCropClickListener(StickerPanelController stickerPanelController, int i) {
        this.action = i;
        this.host = stickerPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StickerPanelController stickerPanelController = this.host;
        switch (i) {
            case 0:
                // With nothing selected the click is ignored, which also keeps the checkNotNull
                // calls below from throwing.
                if (stickerPanelController.selectedSticker != null) {
                    Intent intent = new Intent(stickerPanelController.activity, ShapeCropActivity.class);
                    LayerElement layerElement = stickerPanelController.selectedSticker;
                    Intrinsics.checkNotNull(layerElement);
                    // The screen receives both stored paths of the layer, imagePath as "mask_uri"
                    // and userPath as "user_uri", plus an "isEdit" flag set to true.
                    intent.putExtra("mask_uri", layerElement.getLayer().imagePath);
                    LayerElement layerElement2 = stickerPanelController.selectedSticker;
                    Intrinsics.checkNotNull(layerElement2);
                    intent.putExtra("user_uri", layerElement2.getLayer().userPath);
                    intent.putExtra("isEdit", true);
                    // Launching through the activity's resultLauncher sends this launch's result
                    // to a ShapeResultCallback bound to the same controller.
                    stickerPanelController.activity.resultLauncher.launch(intent, new ShapeResultCallback(stickerPanelController));
                }
                break;
            default:
                EditorState editorState = stickerPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorState.panelScroll;
                EditPosterActivity editPosterActivity = stickerPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorState.nudgeContainer, true);
                break;
        }
    }
}

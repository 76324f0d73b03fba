/*
 * Sticker-panel callback that loads a picked design into the selected sticker, whether it arrives
 * as an ElementPickCallback or a StickerModelListener. As a PositionListener it answers the
 * two-entry choice. Choice 0 opens the activity's sticker editor with a fresh instance of this
 * class as the listener. Choice 1 requests media permissions and then a gallery pick routed
 * through UiActionHandler code 6 to a ShapeResultCallback.
 */
package app.editor;

import app.access.PermissionUtils;
import app.callback.UiActionHandler;
import app.callbacks.ImagePickerLauncher;
import app.crop.LayerElement;
import app.model.DesignElement;
import app.picker.ElementPickCallback;
import callback.PositionListener;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorPickerCallback implements PositionListener, ElementPickCallback, app.listeners.StickerModelListener {
    public final StickerPanelController host;

    public EditorPickerCallback(StickerPanelController stickerPanelController) {
        this.host = stickerPanelController;
    }

    @Override
    public final void onElementPicked(DesignElement designElement) {
        StickerPanelController stickerPanelController = this.host;
        LayerElement layerElement = stickerPanelController.selectedSticker;
        // The selected sticker and the picked design must both be non-null, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(layerElement);
        Intrinsics.checkNotNull(designElement);
        CanvasView canvasView = stickerPanelController.canvasView;
        layerElement.loadSticker(stickerPanelController.activity, designElement, canvasView);
    }

    @Override
    public final void onPositionChanged(int i) {
        StickerPanelController stickerPanelController = this.host;
        EditPosterActivity editPosterActivity = stickerPanelController.activity;
        // Indexes follow the action sheet built in StickerClickListener: 0 is its browse-stickers
        // entry and 1 its gallery entry. Any other value returns without effect.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            ShapeResultCallback shapeResultCallback = new ShapeResultCallback(stickerPanelController);
            PermissionUtils.requestMediaPermissions(editPosterActivity, new ImagePickerLauncher(editPosterActivity, new UiActionHandler(6, editPosterActivity, shapeResultCallback)));
            return;
        }
        editPosterActivity.openStickerEditor(new EditorPickerCallback(stickerPanelController));
    }

    /** The sticker screen's result reaches this callback as a StickerModelListener. */
    @Override
    public final void onStickerSelected(DesignElement stickerModel) {
        onElementPicked(stickerModel);
    }
}

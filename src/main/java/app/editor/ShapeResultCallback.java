/*
 * Result and pick callback for the sticker panel. As an ElementPickCallback or
 * StickerModelListener it loads a picked design into the selected sticker. As an activity-result
 * callback it accepts only a successful result that carries data. It then shows the loading
 * dialog, saves undo state and starts an ImageLoadTask with the returned Intent on a new thread.
 */
package app.editor;

import android.content.Intent;
import androidx.activity.result.ActivityResult;

import app.crop.LayerElement;
import ka.ActivityLauncher;
import app.model.DesignElement;
import app.picker.ElementPickCallback;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeResultCallback implements ActivityLauncher.ResultCallback, ElementPickCallback, app.listeners.StickerModelListener {
    public final StickerPanelController host;

    public ShapeResultCallback(StickerPanelController stickerPanelController) {
        this.host = stickerPanelController;
    }

    @Override
    public final void onElementPicked(DesignElement designElement) {
        StickerPanelController stickerPanelController = this.host;
        LayerElement layerElement = stickerPanelController.selectedSticker;
        Intrinsics.checkNotNull(layerElement);
        // The selected sticker and the design must both be non-null, or checkNotNull throws.
        Intrinsics.checkNotNull(designElement);
        CanvasView canvasView = stickerPanelController.canvasView;
        layerElement.loadSticker(stickerPanelController.activity, designElement, canvasView);
    }

    /** The mask crop's sticker (UiActionHandler 6 hands this callback to MultiCallback 3) replaces the selected one. */
    @Override
    public final void onStickerSelected(DesignElement stickerModel) {
        onElementPicked(stickerModel);
    }

    @Override
    public final void onResult(Object obj) {
        Intent data;
        ActivityResult shapeResult = (ActivityResult) obj;
        StickerPanelController stickerPanelController = this.host;
        // A result code other than -1 (Activity.RESULT_OK), or a null Intent, returns with no
        // dialog and no undo entry. The data is captured inside the condition.
        if (shapeResult.getResultCode() != -1 || (data = shapeResult.getData()) == null) {
            return;
        }
        EditPosterActivity editPosterActivity = stickerPanelController.activity;
        // The dialog and the undo entry come first, on the calling thread, before the load starts
        // on its own thread.
        editPosterActivity.showDialog();
        CanvasView canvasView = stickerPanelController.canvasView;
        if (canvasView != null) {
            canvasView.pushUndoState();
        }
        new Thread(new ImageLoadTask(data, stickerPanelController, 0)).start();
    }
}

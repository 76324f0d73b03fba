/*
 * Handles the two activity results of the sticker image-replacement flow, chosen by mode. Mode 0
 * receives the picked image and launches the shape crop screen, registering a mode 1 handler for
 * that screen's result. Mode 1, and any value other than 0, receives the cropped result and starts
 * a background load for the selected sticker. Both steps act only on a result code of -1, which is
 * Activity.RESULT_OK, with non-null data.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.ShapeCropActivity;
import app.crop.LayerElement;
import ka.ActivityLauncher;
import com.norriza.art.views.CanvasView;

public final class PosterResultHandler implements ActivityLauncher.ResultCallback {
    public final int mode;
    public final StickerPanelController owner;

    public PosterResultHandler(StickerPanelController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object obj) {
        StickerPanelController editorController2 = this.owner;
        int i = mode;
        switch (i) {
            case 0: {
                // The picked image goes to the shape crop screen, masked by the selected layer's image
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The picked image arrives as a string extra under "selector_results", not
                        // as the intent's data URI.
                        Uri parse = Uri.parse(data.getStringExtra("selector_results"));
                        EditPosterActivity activity = editorController2.activity;
                        if (parse != null) {
                            Intent intent = new Intent(activity, ShapeCropActivity.class);
                            LayerElement sticker = editorController2.selectedSticker;
                            // The selected sticker's image path is sent as the mask and the picked
                            // image as the content, so selectedSticker must still be set when this
                            // result arrives.
                            intent.putExtra("mask_uri", sticker.getLayer().imagePath);
                            intent.putExtra("user_uri", parse.toString());
                            intent.putExtra("isEdit", false);
                            activity.resultLauncher.launch(intent, new PosterResultHandler(editorController2, 1));
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.no_image), 0).show();
                        }
                    }
                }
                return;
            }
            default: {
                ActivityResult shapeResult = (ActivityResult) obj;
                if (shapeResult.getResultCode() == -1) {
                    Intent data = shapeResult.getData();
                    if (data != null) {
                        editorController2.activity.showDialog();
                        CanvasView canvasView = editorController2.canvasView;
                        if (canvasView != null) {
                            // The undo snapshot is taken before the load thread starts, so undo
                            // returns the sticker to its state before the crop.
                            canvasView.pushUndoState();
                        }
                        new Thread(new ImageLoadTask(data, editorController2, 1)).start();
                    }
                }
                return;
            }
        }
    }
}

/*
 * Adds a new text layer to the current editor page once a font has loaded. On success it saves an
 * undo state, builds an ElementLayer that uses the font from the app's fonts folder with default
 * text, size, colour and spacing, centres a 200x100 dp box on the canvas, wraps it in a TextLayer
 * placed by its matrix, adds it as the selected sticker and posts a follow-up task before
 * dismissing the dialog. On failure it shows a short toast.
 */
package app.callbacks;

import android.graphics.Matrix;
import android.widget.Toast;

import app.access.DimenUtils;
import app.binding.CanvasBinding;
import app.content.loader.FontLoader;
import app.crop.TextLayer;
import app.dispatch2.TaskRunnable;
import app.editor.model.ElementLayer;
import app.editor.model.Spacing;
import app.files.FileUtils;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

import java.io.File;

public final class EditPosterTextCallback implements FontLoader.FontLoadCallback {
    public final EditPosterActivity activity;
    public final String filePath;

    public EditPosterTextCallback(EditPosterActivity activity, String str) {
        this.activity = activity;
        this.filePath = str;
    }

    @Override
    public final void onSuccess() {
        EditPosterActivity activity = this.activity;
        // The undo state is saved before any change to the sticker list.
        activity.getTemplateFragment2().getBinding().canvasView.pushUndoState();
        String fileName = FileUtils.getFileName(this.filePath);
        // Only the file name of filePath is kept; the layer points at the file with that name in
        // the fonts directory, not at filePath itself.
        File file = new File(FileUtils.getFontsDir(activity), fileName);
        ElementLayer layer = new ElementLayer();
        layer.layerType = 2;
        layer.text = "Edit Text";
        layer.font = file.getName();
        layer.fontPath = file.getAbsolutePath();
        layer.format.alignment = 4;
        layer.isEditable = 0;
        layer.editableTitle = "none";
        layer.size = 20.0f;
        layer.color = "#000000";
        layer.width = DimenUtils.dpToPx(200);
        layer.height = DimenUtils.dpToPx(100);
        float x = activity.getTemplateFragment2().getBinding().canvasView.getX();
        // Centring example: a canvas at x 40 and 1000 px wide, with 200 dp as 400 px, gives left =
        // 500 + 40 - 200 = 340.
        layer.left = (activity.getTemplateFragment2().getBinding().canvasView.getWidth() / 2.0f) + x - (DimenUtils.dpToPx(200) / 2.0f);
        float y = activity.getTemplateFragment2().getBinding().canvasView.getY();
        // The top edge is centred the same way, using the canvas height, its y offset and half of
        // 100 dp.
        layer.top = (activity.getTemplateFragment2().getBinding().canvasView.getHeight() / 2.0f) + y - (DimenUtils.dpToPx(100) / 2.0f);
        Spacing spacing = layer.spacing;
        spacing.line = 1.0f;
        spacing.lineMultiplier = 1.0f;
        spacing.letter = 0.0f;
        layer.curve = 0;
        layer.rotation = 0.0f;
        layer.opacity = 100;
        // The TextLayer gets scaled width divided by scaled height as a float, e.g. 1080 / 1920 =
        // 0.5625; the cast keeps the fraction.
        TextLayer textLayer = new TextLayer(layer, (float) activity.getTemplateFragment2().getParseController().scaledWidth / activity.getTemplateFragment2().getParseController().scaledHeight);
        CanvasView canvasView = activity.getTemplateFragment2().getBinding().canvasView;
        canvasView.getClass();
        Matrix matrix = textLayer.matrix;
        ElementLayer textElement = textLayer.getLayer();
        // Rotation is 0 here, so turning about the layer's centre leaves the matrix unchanged;
        // doing it before the translate keeps any angle centred on the layer.
        matrix.postRotate(textElement.rotation, textLayer.getWidth() / 2.0f, textLayer.getHeight() / 2.0f);
        float left = textElement.left;
        float margin = 5;
        // The 5 px margin moves the layer up and left of the computed spot, e.g. left 340 becomes
        // 335.
        matrix.postTranslate(left - margin, textElement.top - margin);
        // Scaling by 1 about the point (1, 1) leaves the matrix as it is.
        matrix.postScale(1.0f, 1.0f, 1.0f, 1.0f);
        canvasView.getStickers().add(textLayer);
        // The new layer becomes the handled sticker with controls shown, so it appears selected.
        canvasView.setHandlingSticker(textLayer);
        canvasView.setShowControls(true);
        canvasView.invalidate();
        CanvasBinding binding = activity.getTemplateFragment2().getBinding();
        TaskRunnable taskRunnable = new TaskRunnable(4, activity, textLayer);
        // TaskRunnable 4, holding the activity and the new layer, is posted to the canvas and runs
        // later on its UI thread.
        binding.canvasView.post(taskRunnable);
        activity.dismissDialog();
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.activity, "Something went wrong!", 0).show();
    }
}

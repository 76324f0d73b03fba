/*
 * Runnable that decodes an image file and installs the result on the controller's selected
 * element. Decoding and the design-field writes happen on whatever thread runs it. The UI is
 * touched only through runOnUiThread: on failure it closes the loading dialog, and on success it
 * runs a TaskDispatcher with code 11 and a drawable of the new bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import app.access.BitmapUtils;
import app.crop.ImageElement;
import app.dispatch.TaskDispatcher;
import com.norriza.art.activities.EditPosterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapLoadTask implements Runnable {
    public final String path;
    public final boolean cropToCanvas;
    public final ImagePickerController host;
    /**
     * Copied as is into the design's type field when decoding succeeds.
     */
    public final int layerIndex;

    public BitmapLoadTask(String path, boolean cropToCanvas, ImagePickerController hostController, int layerIndex) {
        this.path = path;
        this.cropToCanvas = cropToCanvas;
        this.host = hostController;
        this.layerIndex = layerIndex;
    }

    @Override
    public final void run() {
        ImagePickerController hostController = this.host;
        // decodeFile returns null for a missing or unreadable file, which leads to the early exit
        // below.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // Nothing to load: the caller's loading dialog is closed and the element keeps its
            // image.
            hostController.activity.runOnUiThread(hostController.activity::dismissDialog);
            return;
        }
        EditPosterActivity activity = hostController.activity;
        // When set, the decoded bitmap is replaced by one built from it at the canvas's current
        // width and height.
        if (cropToCanvas) {
            int width = activity.getTemplateFragment2().getBinding().canvasView.getCanvasSize().getWidth();
            int height = activity.getTemplateFragment2().getBinding().canvasView.getCanvasSize().getHeight();
            bitmap = BitmapUtils.createTiledBitmap(bitmap, width, height);
        }
        ImageElement project = hostController.project;
        Intrinsics.checkNotNull(project);
        project.getDesign().type = layerIndex;
        ImageElement project2 = hostController.project;
        Intrinsics.checkNotNull(project2);
        project2.getDesign().originalBitmap = bitmap;
        ImageElement project3 = hostController.project;
        Intrinsics.checkNotNull(project3);
        project3.getDesign().thumbBitmap = bitmap;
        ImageElement project4 = hostController.project;
        Intrinsics.checkNotNull(project4);
        // The stale preview is dropped. BgRemoverClickListener uses previewBitmap only when it is
        // non-null, so after this load it falls back to the new source bitmap.
        project4.getDesign().previewBitmap = null;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmap);
        activity.runOnUiThread(new TaskDispatcher(11, hostController, bitmapDrawable));
    }
}

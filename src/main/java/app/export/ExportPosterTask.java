/*
 * Renders each template page of a poster to a full-size bitmap, saves it, and collects the saved
 * paths for a callback. For every TemplateEditorFragment it reads the stickers on the CanvasView
 * and scales them from view size to the template's stored width and height. It then draws each
 * visible sticker by type, optionally stamps a watermark in the lower right corner, and writes the
 * bitmap to the cache directory or the media store. After the loop it posts a SaveResultNotifier
 * with variant 1 to the UI thread.
 */
package app.export;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

import app.access.ImageFiles;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.TemplateEditorFragment;
import app.editor.model.ElementLayer;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ExportPosterTask implements Runnable {
    public final BaseActivity activity;
    /**
     * True for editor exports. In that case saveImage is skipped, a fixed file name is used and
     * the file goes to the cache directory instead of the media store.
     */
    public final boolean fromEditor;
    public final ArrayList templateFragments;
    /**
     * True gives PNG with transparency; false gives JPEG on a white background.
     */
    public final boolean png;
    public final boolean skipWatermark;
    /**
     * Caller-owned list that the task appends to; entries already in it are kept and passed on
     * along with the new ones.
     */
    public final ArrayList fileArray;
    public final SaveCallback callback;

    public ExportPosterTask(
            BaseActivity activity,
            boolean fromEditor,
            ArrayList templateFragments,
            boolean png,
            boolean skipWatermark,
            ArrayList fileArray,
            SaveCallback callback) {
        this.activity = activity;
        this.fromEditor = fromEditor;
        this.templateFragments = templateFragments;
        this.png = png;
        this.skipWatermark = skipWatermark;
        this.fileArray = fileArray;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ArrayList templateFragments = this.templateFragments;
        Intrinsics.checkNotNullParameter(
                templateFragments,
                "$templateFragments");
        ArrayList fileArray = this.fileArray;
        Intrinsics.checkNotNullParameter(fileArray, "$fileArray");
        SaveCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$onSavedInterface");
        boolean isEditor =
                activity instanceof EditPosterActivity;
        boolean existsAlready = this.fromEditor;
        // saveImage on the editor runs before any page is read, so the render sees its result; it
        // is skipped when fromEditor is set.
        if (isEditor && !existsAlready) {
            ((EditPosterActivity) activity)
                    .saveImage();
        }
        int tplCount = templateFragments.size();
        for (int ti = 0; ti < tplCount; ti++) {
            StringBuilder stringBuilder;
            String extension;
            boolean png = this.png;
            String appName =
                    activity.getString(
                            com.norriza.art.R.string.app_name);
            long timestamp = System.currentTimeMillis();
            if (png) {
                // The name is the app name, an underscore, the page index and the millisecond time
                // with no separator between the last two. Page 2 of an app named Art gives Art_2
                // followed by the timestamp digits, then .png or .jpg.
                stringBuilder = new StringBuilder();
                stringBuilder.append(appName);
                stringBuilder.append("_");
                stringBuilder.append(ti);
                stringBuilder.append(timestamp);
                extension = ".png";
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(appName);
                stringBuilder.append("_");
                stringBuilder.append(ti);
                stringBuilder.append(timestamp);
                extension = ".jpg";
            }
            stringBuilder.append(extension);
            String saveName = stringBuilder.toString();
            // In this mode every page gets the same fixed name in place of the generated one.
            if (existsAlready) {
                saveName = "editorImg2.png";
            }
            Object tplFragment = templateFragments.get(ti);
            Intrinsics.checkNotNullExpressionValue(
                    tplFragment,
                    "get(...)");
            TemplateEditorFragment fragment =
                    (TemplateEditorFragment) tplFragment;
            CanvasView canvas =
                    fragment.getBinding().canvasView;
            Intrinsics.checkNotNullExpressionValue(
                    canvas,
                    "canvasView");
            List stickers = canvas.getStickers();
            int posterWidth =
                    fragment.getParseController().width;
            int posterHeight =
                    fragment.getParseController().height;
            // Ratio of poster pixels to view pixels on each axis: a 1080-wide template shown in a
            // 540-wide view gives scaleW 2.
            float scaleW =
                    fragment.getParseController().width
                            / (float) canvas.getWidth();
            float scaleH =
                    fragment.getParseController().height
                            / (float) canvas.getHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap bitmap =
                    Bitmap.createBitmap(
                            posterWidth,
                            posterHeight,
                            config);
            Intrinsics.checkNotNullExpressionValue(
                    bitmap,
                    "createBitmap(...)");
            // -1 is opaque white (0xFFFFFFFF). JPEG has no alpha, so the background is filled
            // rather than left transparent.
            if (!png) {
                bitmap.eraseColor(-1);
            }
            Canvas renderCanvas = new Canvas(bitmap);
            int stickerCount = stickers.size();
            for (int si = 0; si < stickerCount; si++) {
                CropTransform sticker =
                        (CropTransform) stickers.get(
                                si);
                if (!sticker.isVisible()) {
                    continue;
                }
                // Copies the sticker matrix so export scaling leaves the on-screen sticker alone.
                // It divides out the sticker's own scaleX/scaleY, applies the view-to-poster ratio
                // and then the CanvasView's scale. With sticker and canvas scales of 1 and scaleW
                // 2, a sticker the matrix places at view x 100 is drawn at x 200.
                Matrix drawMatrix =
                        new Matrix(sticker.matrix);
                drawMatrix.postScale(
                        scaleW / sticker.scaleX,
                        scaleH / sticker.scaleY);
                drawMatrix.postScale(
                        canvas.scaleX,
                        canvas.scaleY);
                // Saving and restoring around each sticker keeps its transform from carrying over
                // to the next one.
                renderCanvas.save();
                renderCanvas.concat(drawMatrix);
                // Each sticker type has its own draw call; any other CropTransform type draws
                // nothing, and save and restore still pair up.
                if (sticker
                        instanceof TextLayer) {
                    ((TextLayer) sticker)
                            .drawEffect(
                                    renderCanvas);
                } else if (sticker
                        instanceof LayerElement) {
                    ((LayerElement) sticker)
                            .drawFlippedWith(renderCanvas, drawMatrix);
                } else if (sticker
                        instanceof ImageElement) {
                    ((ImageElement) sticker)
                            .drawPlain(
                                    renderCanvas);
                }
                renderCanvas.restore();
            }
            if (!skipWatermark) {
                Resources resources = activity.getResources();
                Drawable watermark =
                        ResourcesCompat.getDrawable(
                                resources,
                                com.norriza.art.R.drawable.ic_watermark,
                                null);
                if (watermark != null) {
                    float size;
                    // The watermark side is 10% of a square poster, or 15% of the shorter side
                    // otherwise: a 1080x1920 poster gives 162.
                    if (posterWidth == posterHeight) {
                        size = posterHeight * 0.1f;
                    } else {
                        size =
                                0.15f
                                        * (posterWidth
                                        > posterHeight
                                        ? posterHeight
                                        : posterWidth);
                    }
                    ElementLayer wmLayer =
                            new ElementLayer();
                    wmLayer.layerType = 0;
                    // Leaves a margin of a quarter of the side below and to the right of the mark.
                    // For size 162 the offset is 202.5, so left is 877.5 and top is 1717.5 on
                    // 1080x1920.
                    wmLayer.left =
                            posterWidth
                                    - (0.25f * size + size);
                    wmLayer.top =
                            posterHeight
                                    - (0.25f * size + size);
                    wmLayer.width = size;
                    wmLayer.height = size;
                    wmLayer.rotation = 0.0f;
                    wmLayer.opacity = 100;
                    wmLayer.color = "#ffffff";
                    wmLayer.lockType = 0;
                    // The watermark is wrapped as a LayerElement so it draws through the same
                    // layer drawing as layer stickers, placed by translating its matrix to left
                    // and top.
                    LayerElement wmLayerElement =
                            new LayerElement(wmLayer, watermark);
                    wmLayerElement.setFixedAspectEnabled(false);
                    Matrix wmMatrix =
                            wmLayerElement
                                    .matrix;
                    ElementLayer wmData =
                            wmLayerElement
                                    .getLayer();
                    wmMatrix.postTranslate(
                            wmData.left,
                            wmData.top);
                    wmMatrix.postScale(
                            1.0f,
                            1.0f,
                            1.0f,
                            1.0f);
                    // Drawn through a copy of the element's matrix, inside its own save and
                    // restore.
                    Matrix wmDrawMatrix =
                            new Matrix(wmMatrix);
                    renderCanvas.save();
                    renderCanvas.concat(wmDrawMatrix);
                    wmLayerElement.drawFlipped(
                            renderCanvas);
                    renderCanvas.restore();
                }
            }
            String savedPath;
            // Editor exports go to the cache directory; other exports go to the media store, which
            // also receives the png flag.
            if (fromEditor) {
                savedPath =
                        ImageFiles
                                .saveImageToCacheDir(
                                        activity,
                                        saveName,
                                        bitmap);
            } else {
                savedPath =
                        ImageFiles
                                .saveImageToMediaStore(
                                        activity,
                                        saveName,
                                        bitmap,
                                        png);
            }
            // A null path counts as a failed save and is left out. If the list started empty and
            // no page saves, the notifier shows a warning.
            if (savedPath != null) {
                fileArray.add(savedPath);
            }
        }
        // Posted once after all pages, and on the UI thread, because the notifier dismisses the
        // dialog and may show a Toast.
        activity.runOnUiThread(
                new SaveResultNotifier(
                        activity,
                        fileArray,
                        callback,
                        1));
    }
}

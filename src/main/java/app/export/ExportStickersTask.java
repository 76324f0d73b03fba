/*
 * Renders lists of stickers to bitmaps of one fixed size, saves each to the media store and
 * collects the saved paths for a callback. Each inner list becomes one image. Its visible stickers
 * are drawn by type with their own scale divided out, an optional watermark goes in the lower
 * right corner, and the png flag chooses the format. When all lists are done, it posts a
 * SaveResultNotifier with variant 0 on the UI thread.
 */
package app.export;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.util.TypedValue;

import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;

import app.access.ImageFiles;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.model.ElementLayer;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ExportStickersTask implements Runnable {
    public final BaseActivity activity;
    /**
     * The outer list holds one List of CropTransform stickers per output image.
     */
    public final ArrayList stickerLists;
    public final boolean png;
    /**
     * Pixel size shared by every output bitmap. No view-to-image scaling is applied, so the
     * sticker matrices are used in these units as they stand.
     */
    public final int width;
    public final int height;
    public final boolean skipWatermark;
    /**
     * Caller-owned list that each successful save appends to.
     */
    public final ArrayList savedPaths;
    public final SaveCallback callback;

    public ExportStickersTask(
            BaseActivity activity,
            ArrayList stickerLists,
            boolean png,
            int width,
            int height,
            boolean skipWatermark,
            ArrayList savedPaths,
            ForwardingSaveCallback callback) {
        this.activity = activity;
        this.stickerLists = stickerLists;
        this.png = png;
        this.width = width;
        this.height = height;
        this.skipWatermark = skipWatermark;
        this.savedPaths = savedPaths;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ArrayList stickerLists = this.stickerLists;
        Intrinsics.checkNotNullParameter(stickerLists, "$arrayOfStickers");
        ArrayList savedPaths = this.savedPaths;
        Intrinsics.checkNotNullParameter(savedPaths, "$fileArray");
        SaveCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$onSavedInterface");
        // saveImage runs on every call here before anything is drawn, unlike ExportPosterTask,
        // which skips it for editor exports.
        if (activity
                instanceof EditPosterActivity) {
            ((EditPosterActivity) activity)
                    .saveImage();
        }
        int listCount = stickerLists.size();
        for (int i = 0; i < listCount; i++) {
            boolean png = this.png;
            String fileName =
                    activity.getString(
                            com.norriza.art.R.string.app_name);
            long timestamp = System.currentTimeMillis();
            StringBuilder builder;
            String extension;
            if (png) {
                // Same naming as ExportPosterTask: the app name, an underscore, then the index and
                // millisecond time run together, followed by the extension.
                builder = new StringBuilder();
                builder.append(fileName);
                builder.append("_");
                builder.append(i);
                builder.append(timestamp);
                extension = ".png";
            } else {
                builder = new StringBuilder();
                builder.append(fileName);
                builder.append("_");
                builder.append(i);
                builder.append(timestamp);
                extension = ".jpg";
            }
            String saveName = builder.append(extension).toString();
            Object stickers = stickerLists.get(i);
            Intrinsics.checkNotNullExpressionValue(
                    stickers,
                    "get(...)");
            List stickerList =
                    (List) stickers;
            android.graphics.Bitmap.Config config =
                    android.graphics.Bitmap.Config.ARGB_8888;
            int bmpWidth = this.width;
            int bmpHeight = this.height;
            android.graphics.Bitmap bitmap =
                    android.graphics.Bitmap.createBitmap(
                            bmpWidth,
                            bmpHeight,
                            config);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            // -1 fills with opaque white, because JPEG cannot keep transparent pixels.
            if (!png) {
                bitmap.eraseColor(-1);
            }
            android.graphics.Canvas canvas =
                    new android.graphics.Canvas(bitmap);
            int stickerCount = stickerList.size();
            for (int si = 0; si < stickerCount; si++) {
                CropTransform sticker =
                        (CropTransform)
                                stickerList.get(
                                        si);
                if (!sticker.isVisible()) {
                    continue;
                }
                // Copy of the sticker matrix with the sticker's scaleX/scaleY divided out: if the
                // matrix holds a scale of 2 and scaleX is 2, the sticker draws at scale 1.
                android.graphics.Matrix drawMatrix =
                        new android.graphics.Matrix(
                                sticker.matrix);
                drawMatrix.postScale(
                        1.0f / sticker.scaleX,
                        1.0f / sticker.scaleY);
                // Saving and restoring per sticker stops one sticker's transform from affecting
                // the next.
                canvas.save();
                canvas.concat(drawMatrix);
                // Types other than the three checked here draw nothing.
                if (sticker
                        instanceof TextLayer) {
                    ((TextLayer)
                            sticker)
                            .drawEffect(
                                    canvas);
                } else if (sticker
                        instanceof LayerElement) {
                    ((LayerElement)
                            sticker)
                            .drawFlippedWith(canvas, drawMatrix);
                } else if (sticker
                        instanceof ImageElement) {
                    ((ImageElement)
                            sticker)
                            .drawPlain(
                                    canvas);
                }
                canvas.restore();
            }
            if (!this.skipWatermark) {
                Resources resources = activity.getResources();
                android.graphics.drawable.Drawable watermark =
                        ResourcesCompat.getDrawable(
                                resources,
                                com.norriza.art.R.drawable.ic_watermark,
                                null);
                if (watermark != null) {
                    float size;
                    // 1000x1000 gives a side of 100; 1080x1920 gives 0.15 x 1080 = 162.
                    if (bmpWidth == bmpHeight) {
                        size = bmpHeight * 0.1f;
                    } else {
                        size =
                                0.15f
                                        * (bmpWidth
                                        > bmpHeight
                                        ? bmpHeight
                                        : bmpWidth);
                    }
                    ElementLayer wmLayer =
                            new ElementLayer();
                    wmLayer.layerType = 0;
                    // A fixed 20-pixel margin is used here instead of the quarter-size margin in
                    // ExportPosterTask: on 1080x1920 with size 162, left is 898 and top is 1738.
                    wmLayer.left = bmpWidth - (20 + size);
                    wmLayer.top = bmpHeight - (20 + size);
                    wmLayer.width = size;
                    wmLayer.height = size;
                    wmLayer.rotation = 0.0f;
                    wmLayer.opacity = 100;
                    wmLayer.color = "#ffffff";
                    wmLayer.lockType = 0;
                    // The watermark becomes a LayerElement so it goes through the same draw path,
                    // placed by translating its matrix to left and top.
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
                    Matrix wmDraw =
                            new Matrix(wmMatrix);
                    canvas.save();
                    canvas.concat(wmDraw);
                    wmLayerElement.drawFlipped(
                            canvas);
                    canvas.restore();
                }
            }
            // Always written to the media store, never to the cache directory.
            String savedPath =
                    ImageFiles
                            .saveImageToMediaStore(
                                    activity,
                                    saveName,
                                    bitmap,
                                    png);
            // Null means the save failed; that image is simply missing from the list.
            if (savedPath != null) {
                savedPaths.add(savedPath);
            }
        }
        // Posted to the UI thread because the notifier dismisses the dialog and may show a Toast.
        activity.runOnUiThread(
                new SaveResultNotifier(
                        activity,
                        savedPaths,
                        callback,
                        0));
    }
}

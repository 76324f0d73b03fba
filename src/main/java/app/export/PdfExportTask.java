/*
 * Draws a multi-page design into a PDF on a background thread and copies the result to Downloads.
 * Each inner list of stickers becomes one page drawn with Android's PdfDocument, with an optional
 * watermark in the bottom-right corner. The output is written to a cache file, reopened with
 * PDFBox so every element with a label gets a link annotation, and saved again under a timestamped
 * name. Success is reported through DeferredActionTask and an IOException through ShowErrorTask,
 * both on the UI thread.
 */
package app.export;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.util.TypedValue;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;

import app.access.ImageFiles;
import app.access.StringUtils;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.model.ElementLayer;
import app.files.FileUtils;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import streams.StreamUtils;

public final class PdfExportTask implements Runnable {
    public final BaseActivity activity;
    /**
     * Holds one entry per page, each a List of CropTransform drawn in list order, so earlier
     * entries end up underneath later ones.
     */
    public final ArrayList stickers;
    public final int width;
    public final int height;
    public final boolean hideWatermark;
    public final boolean isShare;

    public PdfExportTask(BaseActivity activity, ArrayList stickers, int width, int height, boolean hideWatermark, boolean isShare) {
        this.activity = activity;
        this.stickers = stickers;
        this.width = width;
        this.height = height;
        this.hideWatermark = hideWatermark;
        this.isShare = isShare;
    }

    @Override
    public final void run() {
        boolean isShare = this.isShare;
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ArrayList stickers = this.stickers;
        Intrinsics.checkNotNullParameter(stickers, "$arrayOfStickers");
        int i = 0;
        if (activity instanceof EditPosterActivity) {
            ((EditPosterActivity) activity).saveImage();
        }
        PdfDocument pdfDocument = new PdfDocument();
        int size = stickers.size();
        int pageIndex = 0;
        while (pageIndex < size) {
            Object pageStickers = stickers.get(pageIndex);
            Intrinsics.checkNotNullExpressionValue(pageStickers, "get(...)");
            List list = (List) pageStickers;
            int pageWidth = this.width;
            int pageHeight = this.height;
            // Every page uses the same width and height from the constructor, given in PostScript
            // points.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas canvas = startPage.getCanvas();
            Intrinsics.checkNotNullExpressionValue(canvas, "getCanvas(...)");
            int stickerCount = list.size();
            for (int s = i; s < stickerCount; s++) {
                CropTransform cropTransform = (CropTransform) list.get(s);
                if (cropTransform.isVisible()) {
                    // The element's matrix is copied, so the element's own matrix is not changed,
                    // and then scaled by the inverse of its scale; with scaleX 2, x is multiplied
                    // by 0.5.
                    Matrix matrix = new Matrix(cropTransform.matrix);
                    matrix.postScale(1.0f / cropTransform.scaleX, 1.0f / cropTransform.scaleY);
                    // save/restore around each element keeps one element's transform from carrying
                    // over into the next.
                    canvas.save();
                    canvas.concat(matrix);
                    // Each element type draws through its own method, and a visible transform of
                    // none of these three types draws nothing.
                    if (cropTransform instanceof TextLayer) {
                        ((TextLayer) cropTransform).drawEffect(canvas);
                    } else if (cropTransform instanceof LayerElement) {
                        ((LayerElement) cropTransform).drawFlippedWith(canvas, matrix);
                    } else if (cropTransform instanceof ImageElement) {
                        ((ImageElement) cropTransform).drawPlain(canvas);
                    }
                    canvas.restore();
                }
            }
            if (!this.hideWatermark) {
                Resources resources = activity.getResources();
                Drawable load = ResourcesCompat.getDrawable(resources, R.drawable.ic_watermark, null);
                if (load != null) {
                    int watermarkWidth = this.width;
                    int watermarkHeight = this.height;
                    // The watermark side is 10% of the side on a square page and 15% of the
                    // shorter side otherwise; for 1080×1920 that gives 162.
                    float f = watermarkWidth == watermarkHeight ? watermarkHeight * 0.1f : 0.15f * (watermarkWidth > watermarkHeight ? watermarkHeight : watermarkWidth);
                    ElementLayer elementLayer = new ElementLayer();
                    elementLayer.layerType = 0;
                    // The side plus a 20-unit gap places the mark in the bottom-right corner; for
                    // 1080×1920 its top-left corner lands at 898, 1738.
                    float margin = 20 + f;
                    elementLayer.left = watermarkWidth - margin;
                    elementLayer.top = watermarkHeight - margin;
                    elementLayer.width = f;
                    elementLayer.height = f;
                    elementLayer.rotation = 0.0f;
                    elementLayer.opacity = 100;
                    elementLayer.color = "#ffffff";
                    elementLayer.lockType = 0;
                    LayerElement layerElement = new LayerElement(elementLayer, load);
                    layerElement.setFixedAspectEnabled(false);
                    Matrix matrix2 = layerElement.matrix;
                    ElementLayer elementLayer2 = layerElement.getLayer();
                    matrix2.postTranslate(elementLayer2.left, elementLayer2.top);
                    matrix2.postScale(1.0f, 1.0f, 1.0f, 1.0f);
                    Matrix matrix3 = new Matrix(layerElement.matrix);
                    canvas.save();
                    canvas.concat(matrix3);
                    layerElement.draw(canvas);
                    canvas.restore();
                }
            }
            pdfDocument.finishPage(startPage);
            pageIndex++;
            i = 0;
        }
        // The drawn pages go first to a fixed cache file, deleted beforehand if it exists, so
        // PDFBox can reload them and add links.
        File file = new File(activity.getCacheDir(), "craftyArt.pdf");
        FileUtils.deleteIfExists(file);
        FileInputStream fileInputStream = null;
        PDDocument document = null;
        try {
            // Try-with-resources closes the stream before the file is read back, so PDFBox loads
            // the complete output.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                pdfDocument.writeTo(outputStream);
            }
            fileInputStream = new FileInputStream(file);
            document = PDDocument.load(fileInputStream);
            int pageCount = document.getNumberOfPages();
            for (int index = 0; index < pageCount; index++) {
                PDPage pdfPage = document.getPage(index);
                // PDF page index equals the index into stickers, because the pages were written in
                // that same order.
                Object pageItems = stickers.get(index);
                Intrinsics.checkNotNullExpressionValue(pageItems, "get(...)");
                List list2 = (List) pageItems;
                PDRectangle mediaBox = pdfPage.getMediaBox();
                float pageTop = mediaBox.getUpperRightY();
                int itemCount = list2.size();
                for (int item = 0; item < itemCount; item++) {
                    CropTransform cropTransform2 = (CropTransform) list2.get(item);
                    if (!StringUtils.isEmpty(cropTransform2.getLabel())) {
                        PDAnnotationLink annotation = new PDAnnotationLink();
                        // PDF y runs upward from the bottom, so the canvas top becomes pageTop
                        // minus top, and the negative height reaches down by the element's height;
                        // on a 1920-high page, top 100 and height 200 span y 1820 down to 1620.
                        PDRectangle rect = new PDRectangle(cropTransform2.getLeft(), pageTop - cropTransform2.getTop(), cropTransform2.getBoundsWidth(), -((float) cropTransform2.getBoundsHeight()));
                        annotation.setRectangle(rect);
                        PDActionURI action = new PDActionURI();
                        String link = cropTransform2.getLabel();
                        action.setURI(link);
                        annotation.setAction(action);
                        pdfPage.getAnnotations().add(annotation);
                    }
                }
            }
            file = new File(activity.getCacheDir(), activity.getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".pdf");
            document.save(file.getAbsolutePath());
            String savedPath = ImageFiles.savePdfToDownloads(activity, file);
            // DeferredActionTask gets the Downloads path and the share flag on the UI thread.
            activity.runOnUiThread(new DeferredActionTask(activity, isShare, savedPath, 0));
        } catch (IOException e) {
            e.printStackTrace();
            // file is whichever copy was assigned last: the fixed cache file if the failure came
            // before the timestamped copy was named, otherwise the timestamped copy.
            FileUtils.deleteIfExists(file);
            activity.runOnUiThread(new ShowErrorTask(activity, 1));
        } finally {
            // Closing quietly in finally releases both handles on success and on failure.
            StreamUtils.closeQuietly(document);
            StreamUtils.closeQuietly(fileInputStream);
        }
        // The Android PdfDocument is closed last, after PDFBox has finished with the file it
        // produced.
        pdfDocument.close();
    }
}

/*
 * Builds the drawable elements for every page of one template and then starts the export. It looks
 * up the template by index, turns each page's background into an ImageElement and each of its
 * layers into a LayerElement or TextLayer with a transform matrix, and collects one list per page.
 * The finished lists go to StartExportTask on the UI thread. A missing template, or one with no
 * pages, posts an error task instead.
 */
package app.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.access.BitmapUtils;
import app.access.DimenUtils;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.dialogs.BitmapResizer;
import app.dialogs.GradientUtils;
import app.editor.model.ElementLayer;
import app.editor.model.Flip;
import app.editor.model.PageLayer;
import app.files.FileUtils;
import mask.MaskUtils;
import app.math.MathUtils;
import app.model.TemplateDesign;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.norriza.art.activities.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StickerRenderTask implements Runnable {
    public final BaseActivity activity;
    public final int pageIndex;
    public final boolean pdfMode;
    public final boolean isPreview;
    public final boolean isFullSize;
    public final boolean isWatermarked;
    public final SaveCallback onSavedListener;

    public StickerRenderTask(BaseActivity activity, int pageIndex, boolean pdfMode, boolean isPreview, boolean isFullSize, boolean isWatermarked, SaveCallback saveCallback) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pdfMode = pdfMode;
        this.isPreview = isPreview;
        this.isFullSize = isFullSize;
        this.isWatermarked = isWatermarked;
        this.onSavedListener = saveCallback;
    }

    @Override
    public final void run() {
        boolean pdfMode = this.pdfMode;
        boolean isPreview = this.isPreview;
        boolean isFullSize = this.isFullSize;
        boolean isWatermarked = this.isWatermarked;
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        SaveCallback saveCallback = this.onSavedListener;
        Intrinsics.checkNotNullParameter(saveCallback, "$onSavedInterface");
        // A null template ends the run with ShowErrorTask, which dismisses the dialog and shows
        // the error toast.
        TemplateDesign designTemplates = activity.appConfig.getTemplate(activity.helper, this.pageIndex);
        if (designTemplates == null) {
            activity.runOnUiThread(new ShowErrorTask(activity, 0));
            return;
        }
        ArrayList pages = new ArrayList();
        ArrayList<PageLayer> designs = designTemplates.designs;
        int size = designs.size();
        for (int i = 0; i < size; i++) {
            PageLayer pageLayer = designs.get(i);
            ArrayList stickers = new ArrayList();
            // Page size is set to the template size, so every page below is laid out at the same
            // width and height.
            pageLayer.width = designTemplates.width;
            pageLayer.height = designTemplates.height;
            int type = pageLayer.type;
            Bitmap bitmap = null;
            // Types 0 and 1 use an image file as the background, type 2 a solid color, and types 3
            // and 4 a gradient; any other type leaves bitmap null.
            if (type == 0 || type == 1) {
                Bitmap loaded = null;
                String imageName = pageLayer.userImage;
                // A user-chosen image takes precedence over the template's own image.
                if (imageName == null) {
                    imageName = pageLayer.image;
                }
                File file = FileUtils.getFile(activity, imageName);
                if (file.exists()) {
                    String absolutePath = file.getAbsolutePath();
                    // The image is decoded bounded by the larger template side and then stretched
                    // to the exact page size; for 1080×1920 that bound is 1920.
                    int maxSize = designTemplates.width;
                    int templateHeight = designTemplates.height;
                    if (maxSize < templateHeight) {
                        maxSize = templateHeight;
                    }
                    loaded = BitmapUtils.loadScaled(maxSize, absolutePath);
                    Bitmap scaled = Bitmap.createScaledBitmap(loaded, (int) pageLayer.width, (int) pageLayer.height, true);
                    // Type 1 also goes through fitToSize at the template size, and every image
                    // background then goes through the blur filter from its adjustment.
                    if (pageLayer.type == 1) {
                        scaled = BitmapUtils.fitToSize(scaled, designTemplates.width, designTemplates.height);
                    }
                    Bitmap blurred = BitmapUtils.applyFilter(pageLayer.adjustment.blur, scaled);
                    loaded = blurred;
                }
                // If the file does not exist, bitmap stays null, and the page gets no background
                // and, below, no layers.
                bitmap = loaded;
            }
            int fillType = pageLayer.type;
            if (fillType == 2) {
                bitmap = Bitmap.createBitmap(designTemplates.width, designTemplates.height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.parseColor(pageLayer.color));
            }
            if (fillType == 3 || fillType == 4) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                String color = pageLayer.color;
                Intrinsics.checkNotNullExpressionValue(color, "color");
                // The color field holds a comma-separated list: "#ff0000, #0000ff" is stripped to
                // "#ff0000,#0000ff" and parsed as two colors, and the stripped text is also
                // written back to the page.
                String cleanedColor = StringsKt.replace(color, " ", "", false);
                pageLayer.color = cleanedColor;
                List colorList = StringsKt.split(cleanedColor, new String[]{","}, false, 0);
                int[] colors = new int[colorList.size()];
                int colorCount = colorList.size();
                for (int c = 0; c < colorCount; c++) {
                    colors[c] = Color.parseColor((String) colorList.get(c));
                }
                gradientDrawable.setColors(colors);
                // Type 3 maps to GradientDrawable's linear type and type 4 to its radial type.
                gradientDrawable.setGradientType(pageLayer.type == 3 ? 0 : 1);
                // The radius is gradRatio percent of the template width, so a ratio of 50 on a
                // 1080-wide page gives 540; it only shapes a radial gradient.
                gradientDrawable.setGradientRadius((pageLayer.gradRatio / 100.0f) * designTemplates.width);
                gradientDrawable.setOrientation(GradientUtils.toOrientation(pageLayer.gradAngle));
                gradientDrawable.setCornerRadius(0.0f);
                Bitmap createBitmap = Bitmap.createBitmap(designTemplates.width, designTemplates.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                gradientDrawable.draw(canvas);
                bitmap = createBitmap;
            }
            // Layers are built only inside this block, so a page whose background could not be
            // made gets an empty list.
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmap);
                bitmapDrawable.setAlpha(MathUtils.toAlpha(pageLayer.opacity));
                pageLayer.bitmap = bitmap;
                // The background is added first, and since pages are drawn in list order it lies
                // beneath every layer.
                ImageElement imageElement = new ImageElement(pageLayer, bitmapDrawable);
                imageElement.setFixedAspectEnabled(true);
                Matrix matrix = imageElement.matrix;
                matrix.postRotate(0.0f);
                matrix.postTranslate(0.0f, 0.0f);
                matrix.postScale(1.0f, 1.0f, 1.0f, 1.0f);
                stickers.add(imageElement);
                ArrayList<ElementLayer> layers = pageLayer.layers;
                int layerCount = layers.size();
                for (int index = 0; index < layerCount; index++) {
                    ElementLayer elementLayer = layers.get(index);
                    // Stored positions are percentages of the page and are overwritten here with
                    // pixels, so left 25 on a 1080-wide page becomes 270.
                    elementLayer.index = index;
                    float leftPercent = elementLayer.left / 100.0f;
                    float pageWidth = pageLayer.width;
                    float left = leftPercent * ((int) pageWidth);
                    float topPercent = elementLayer.top / 100.0f;
                    float pageHeight = pageLayer.height;
                    float top = topPercent * ((int) pageHeight);
                    float widthPercent = elementLayer.width;
                    int pageWidthPx = (int) pageWidth;
                    int width = DimenUtils.percentToPixels(widthPercent, pageWidthPx);
                    float heightPercent = elementLayer.height;
                    int pageHeightPx = (int) pageHeight;
                    // Height is rounded from its percentage, while width goes through
                    // DimenUtils.percentToPixels.
                    int height = Math.round((heightPercent / 100.0f) * pageHeightPx);
                    elementLayer.left = left;
                    elementLayer.top = top;
                    elementLayer.width = width;
                    elementLayer.height = height;
                    // layerType 1 is built as an image layer, and any other layerType as text.
                    if (elementLayer.layerType == 1) {
                        elementLayer.imagePath = FileUtils.getFile(activity, elementLayer.image).getAbsolutePath();
                        Bitmap layerBitmap = BitmapFactory.decodeFile(elementLayer.imagePath);
                        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(activity.getResources(), layerBitmap);
                        bitmapDrawable2.setAlpha(MathUtils.toAlpha(elementLayer.opacity));
                        elementLayer.bitmap = layerBitmap;
                        LayerElement layerElement = new LayerElement(elementLayer, bitmapDrawable2);
                        String userPath = elementLayer.userPath;
                        // A user image that decodes replaces the template image: it is masked with
                        // the mask chosen by filter.type and, for type 2, combined with a shadow
                        // made from the template bitmap resized to the masked size.
                        if (userPath != null) {
                            Bitmap bm = BitmapFactory.decodeFile(userPath);
                            if (bm != null) {
                                elementLayer.originalBitmap = bm;
                                elementLayer.thumbBitmap = bm;
                                BitmapDrawable bitmapDrawable3 = new BitmapDrawable(activity.getResources(), bm);
                                bitmapDrawable3.setAlpha(MathUtils.toAlpha(elementLayer.opacity));
                                Bitmap masked = MaskUtils.applyMask(true, MaskUtils.MASKS[elementLayer.filter.type], bm, activity);
                                if (elementLayer.type == 2) {
                                    Bitmap resized = BitmapResizer.resize(layerElement.getLayer().bitmap, masked.getWidth(), masked.getHeight());
                                    Bitmap shadowed = BitmapUtils.applyShadow(masked, resized);
                                    masked = shadowed;
                                }
                                BitmapDrawable bitmapDrawable4 = new BitmapDrawable(activity.getResources(), masked);
                                layerElement = new LayerElement(elementLayer, bitmapDrawable4);
                            }
                        }
                        // The aspect ratio is locked for lockType 1 and for type 2 layers.
                        layerElement.setFixedAspectEnabled(elementLayer.lockType == 1 || elementLayer.type == 2);
                        Matrix matrix2 = layerElement.matrix;
                        ElementLayer elementLayer2 = layerElement.getLayer();
                        // Rotation is applied about the element's own center before the
                        // translation moves it to its page position.
                        matrix2.postRotate(elementLayer2.rotation, layerElement.getWidth() / 2.0f, layerElement.getHeight2() / 2.0f);
                        PointF center = new PointF();
                        layerElement.getCenter(center);
                        Flip flip = elementLayer.flip;
                        // Flips mirror the content with preScale about the center read after
                        // rotation, and the horizontal-only and vertical-only cases also shift top
                        // by the element's width.
                        if (flip.horizontal && flip.vertical) {
                            matrix2.postTranslate(elementLayer2.left, elementLayer2.top);
                            matrix2.preScale(-1.0f, -1.0f, center.x, center.y);
                        } else if (flip.horizontal) {
                            matrix2.postTranslate(elementLayer2.left, elementLayer2.top - layerElement.getWidth());
                            matrix2.preScale(1.0f, -1.0f, center.x, center.y);
                        } else if (flip.vertical) {
                            matrix2.postTranslate(elementLayer2.left, elementLayer2.top - layerElement.getWidth());
                            matrix2.preScale(-1.0f, 1.0f, center.x, center.y);
                        } else {
                            matrix2.postTranslate(elementLayer2.left, elementLayer2.top);
                            matrix2.postScale(1.0f, 1.0f, 1.0f, 1.0f);
                        }
                        stickers.add(layerElement);
                    } else {
                        String font = elementLayer.font;
                        File fontsDir = FileUtils.getFontsDir(activity);
                        // The font file is looked up by name in the app's fonts folder.
                        elementLayer.fontPath = new File(fontsDir, font).getAbsolutePath();
                        // The text layer gets the page's width-to-height ratio; 1080/1920 gives
                        // 0.5625.
                        TextLayer textLayer = new TextLayer(elementLayer, pageLayer.width / pageLayer.height);
                        Matrix matrix3 = textLayer.matrix;
                        ElementLayer elementLayer3 = textLayer.getLayer();
                        matrix3.postRotate(elementLayer3.rotation, textLayer.getWidth() / 2.0f, textLayer.getHeight2() / 2.0f);
                        // Text is offset 5 units up and 5 units left of its stored position.
                        matrix3.postTranslate(elementLayer3.left - 5, elementLayer3.top - 5);
                        matrix3.postScale(1.0f, 1.0f, 1.0f, 1.0f);
                        stickers.add(textLayer);
                    }
                }
            }
            pages.add(stickers);
        }
        // pages gets one entry per design, so it is empty only when the template has no designs.
        if (pages.isEmpty()) {
            activity.runOnUiThread(new ShowErrorRetryTask(activity, 0));
        } else {
            // The export starts on the UI thread with the built pages and the same template for
            // sizing.
            activity.runOnUiThread(new StartExportTask(pdfMode, activity, pages, designTemplates, isPreview, isFullSize, isWatermarked, saveCallback));
        }
    }
}

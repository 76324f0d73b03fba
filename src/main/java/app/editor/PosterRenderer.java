/*
 * Builds the editable elements of one poster page and the guide overlay drawn over it.
 * loadLayerBitmap makes a background bitmap from the PageLayer according to its type: an image
 * file for 0 and 1, a flat color for 2 and a gradient for 3 and 4. It wraps that bitmap in an
 * ImageElement, then calls drawLayers, which turns each child ElementLayer into an image or text
 * element and appends it to layers. Both methods convert percentage sizes and positions into
 * pixels of scaledWidth by scaledHeight and write the pixels back into the page objects, so both
 * sizes must be set before a load.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.webkit.URLUtil;

import app.binding.CanvasBinding;
import app.binding.MainPagerBinding;
import com.norriza.art.activities.EditPosterActivity;
import com.otaliastudios.zoom.ZoomLayout;
import dispatch.DispatchRunnable;
import app.crop.ImageElement;
import app.crop.CropTransform;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.dialogs.GradientUtils;
import helpers.MaskFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import mask.MaskUtils;
import app.editor.model.ElementLayer;
import app.editor.model.PageLayer;
import app.math.MathUtils;
import app.files.FileUtils;
import kotlin.text.StringsKt;
import app.model.TemplateDesign;
import app.access.BitmapUtils;
import app.access.DimenUtils;
import app.access.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PosterRenderer {
    public static int guideWidth;
    public static int guideHeight;
    public static ArrayList<CropTransform> cachedLayers = new ArrayList<>();
    /**
     * Canvas size in pixels, used by every percentage conversion and every full-canvas bitmap.
     * Bitmap.createBitmap throws IllegalArgumentException if either value is 0.
     */
    public int scaledWidth;
    public int scaledHeight;
    public PageLayer selectedLayer;
    public boolean isEditing;
    /** Set once the canvas was redrawn from the loaded layers (app.callbacks2.TaskRunner 9). */
    public boolean redrawn;
    public int lastHeight;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int viewScale;
    public final EditPosterActivity activity;
    public final CanvasBinding view;
    /**
     * Holds elements in creation order: the background first, then the children in page order.
     * Nothing here clears the list, so a second load appends to the first.
     */
    public final ArrayList<CropTransform> layers;
    public final int designWidth;

    /**
     * Registers a StickerScrollListener for layout changes of the bottom panel and links the
     * canvas view to the zoom layout; checkNotNullExpressionValue throws if zoomLayout is null.
     */
    public PosterRenderer(EditPosterActivity activity, CanvasBinding view) {
        this.activity = activity;
        this.view = view;
        this.layers = new ArrayList<>();
        designWidth = 1080;
        MainPagerBinding binding = activity.getBinding();
        StickerScrollListener stickerScrollListener = new StickerScrollListener(this);
        binding.loutBottom.addOnLayoutChangeListener(stickerScrollListener);
        ZoomLayout zoomLayout = view.zoomLayout;
        Intrinsics.checkNotNullExpressionValue(zoomLayout, "zoomLayout");
        view.canvasView.setZoomLayout(zoomLayout);
    }

    /**
     * Converts each child layer to pixels, builds its element and appends it, then draws the guide
     * overlay and posts it. When loadLayerBitmap calls this, any exception thrown here reaches
     * that method's catch.
     */
    public final void drawLayers(PageLayer pageLayer) {
        ArrayList<ElementLayer> list = pageLayer.layers;
        int size = list.size();
        int i = 0;
        EditPosterActivity editPosterActivity;
        while (true) {
            editPosterActivity = activity;
            if (i >= size) {
                break;
            }
            ElementLayer elementLayer = list.get(i);
            int width = scaledWidth;
            // left and top are percentages of the canvas: left 25 on an 800-pixel width gives 200,
            // and top 50 on a 1200-pixel height gives 600.
            float left = elementLayer.left / 100.0F * width;
            int height = scaledHeight;
            float top = elementLayer.top / 100.0F * height;
            int layerWidth = DimenUtils.scale(elementLayer.width, width);
            int height2 = scaledHeight;
            // Height is also a percentage, rounded to whole pixels: 33.3 of 1000 gives 333.
            int layerHeight = Math.round(elementLayer.height / 100.0F * height2);
            // Written back in place, so after this the layer holds pixels, and the element
            // constructors and matrices below read the converted values.
            elementLayer.left = left;
            elementLayer.top = top;
            elementLayer.width = layerWidth;
            elementLayer.height = layerHeight;
            int layerType = elementLayer.layerType;
            ArrayList<CropTransform> elements = this.layers;
            // For image layers, fixed aspect stays on only when lockType is 1 or type is 2; text
            // layers never read this flag.
            boolean flagged = true;
            if (layerType == 1) {
                // The path is resolved once from the image name and then kept on the layer for
                // later loads.
                if (StringUtils.isNullOrBlankString(elementLayer.imagePath)) {
                    elementLayer.imagePath = FileUtils.resolveFile(editPosterActivity, elementLayer.image).getAbsolutePath();
                }
                Bitmap decodeFile = BitmapFactory.decodeFile(elementLayer.imagePath);
                Drawable bitmapDrawable = new BitmapDrawable(editPosterActivity.getResources(), decodeFile);
                bitmapDrawable.setAlpha(MathUtils.toAlpha(elementLayer.opacity));
                elementLayer.bitmap = decodeFile;
                LayerElement layerElement = new LayerElement(elementLayer, bitmapDrawable);
                String userPath = elementLayer.userPath;
                // If the user photo decodes, it replaces the plain shape element. The photo is cut
                // by the mask at MASKS[filter.type], and for type 2 also by an alpha mask built
                // from the shape bitmap at the photo's size. If decoding fails, the shape element
                // stays.
                if (userPath != null) {
                    Bitmap decodeFile2 = BitmapFactory.decodeFile(userPath);
                    if (decodeFile2 != null) {
                        elementLayer.originalBitmap = decodeFile2;
                        elementLayer.thumbBitmap = decodeFile2;
                        new BitmapDrawable(editPosterActivity.getResources(), decodeFile2).setAlpha(MathUtils.toAlpha(elementLayer.opacity));
                        Bitmap masked = MaskUtils.applyMask(true, MaskUtils.MASKS[elementLayer.filter.type], decodeFile2, editPosterActivity);
                        if (elementLayer.type == 2) {
                            masked = BitmapUtils.applyAlphaMaskSafe(masked, MaskFactory.createMask(layerElement.getLayer().bitmap, masked.getWidth(), masked.getHeight()));
                        }
                        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(editPosterActivity.getResources(), masked);
                        bitmapDrawable2.setAlpha(MathUtils.toAlpha(elementLayer.opacity));
                        layerElement = new LayerElement(elementLayer, bitmapDrawable2);
                    }
                }
                ElementLayer elementLayer2 = layerElement.getLayer();
                String color = elementLayer2.color;
                if (color != null) {
                    // Type 0 tints with MULTIPLY and any other type with SRC_ATOP.
                    layerElement.setTint(color, elementLayer2.type == 0 ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_ATOP);
                }
                if (elementLayer.lockType != 1 && elementLayer.type != 2) {
                    flagged = false;
                }
                layerElement.setFixedAspectEnabled(flagged);
                Matrix matrix = layerElement.matrix;
                // Order matters: the layer rotates about its own centre, scales about the origin
                // and then translates, so left and top are not scaled. With scale 2 and left 200
                // the layer lands at x 200, whereas translating first would put it at 400.
                matrix.postRotate(elementLayer2.rotation, elementLayer.width / 2.0F, elementLayer.height / 2.0F);
                matrix.postScale(elementLayer.scaleX, elementLayer.scaleY);
                matrix.postTranslate(elementLayer.left, elementLayer.top);
                elements.add(layerElement);
            } else {
                // Text that is an http or https URL is also kept as the layer's link.
                if (URLUtil.isNetworkUrl(elementLayer.text)) {
                    elementLayer.link = elementLayer.text;
                }
                String font = elementLayer.font;
                elementLayer.fontPath = new File(FileUtils.cacheDir(editPosterActivity), font).getAbsolutePath();
                // The cast makes this a float ratio: 800 by 1200 gives about 0.667 instead of the
                // integer 0.
                TextLayer textLayer = new TextLayer(elementLayer, (float) scaledWidth / scaledHeight);
                Matrix matrix2 = textLayer.matrix;
                ElementLayer elementLayer3 = textLayer.getLayer();
                matrix2.postRotate(elementLayer3.rotation, elementLayer.width / 2.0F, elementLayer.height / 2.0F);
                matrix2.postScale(elementLayer.scaleX, elementLayer.scaleY);
                matrix2.postTranslate(elementLayer3.left, elementLayer3.top);
                elements.add(textLayer);
            }
            i++;
        }
        // Build the dashed guide-line overlay (white lines with a black shadow offset by 2px)
        int width = scaledWidth;
        int height = scaledHeight;
        int flag = BitmapUtils.DEFAULT_FLAG;
        // The overlay covers the whole canvas and starts transparent, so only the lines show.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setStrokeWidth(DimenUtils.dp(2));
        // Dashes are 5 pixels on and 5 off, starting 1 pixel into the pattern.
        paint.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F}, 1.0F));
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        Paint paint2 = new Paint();
        paint2.setColor(-16777216);
        paint2.setStrokeWidth(DimenUtils.dp(2));
        paint2.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F}, 1.0F));
        paint2.setStyle(style);
        // Guides sit at the quarter, half and three-quarter points using integer division; a
        // 1082-pixel width gives 270, 541 and 811.
        int quarterX = width / 4;
        float x1 = quarterX;
        float bottom = height;
        canvas.drawLine(x1, 0.0F, x1, bottom, paint);
        int halfX = width / 2;
        float x2 = halfX;
        canvas.drawLine(x2, 0.0F, x2, bottom, paint);
        // Multiplying before dividing keeps precision: 1082 * 3 / 4 is 811, whereas 3 * (1082 / 4)
        // would be 810.
        int threeQuarterX = width * 3 / 4;
        float x3 = threeQuarterX;
        canvas.drawLine(x3, 0.0F, x3, bottom, paint);
        int quarterY = height / 4;
        float y1 = quarterY;
        float right = width;
        canvas.drawLine(0.0F, y1, right, y1, paint);
        int halfY = height / 2;
        float y2 = halfY;
        canvas.drawLine(0.0F, y2, right, y2, paint);
        int threeQuarterY = height * 3 / 4;
        float y3 = threeQuarterY;
        canvas.drawLine(0.0F, y3, right, y3, paint);
        float shadowX1 = quarterX + 2;
        canvas.drawLine(shadowX1, 0.0F, shadowX1, bottom, paint2);
        float shadowX2 = halfX + 2;
        canvas.drawLine(shadowX2, 0.0F, shadowX2, bottom, paint2);
        float shadowX3 = threeQuarterX + 2;
        canvas.drawLine(shadowX3, 0.0F, shadowX3, bottom, paint2);
        float shadowY1 = quarterY + 2;
        canvas.drawLine(0.0F, shadowY1, right, shadowY1, paint2);
        float shadowY2 = halfY + 2;
        canvas.drawLine(0.0F, shadowY2, right, shadowY2, paint2);
        float shadowY3 = threeQuarterY + 2;
        canvas.drawLine(0.0F, shadowY3, right, shadowY3, paint2);
        // The overlay goes to the UI thread with DispatchRunnable code 7; this is the successful
        // end of a load.
        editPosterActivity.runOnUiThread(new DispatchRunnable(7, this, createBitmap));
    }

    /**
     * Builds the background element, then calls drawLayers for the children. Each path ends by
     * posting one UI runnable: drawLayers' overlay on success, or SaveTask,
     * ShareTask or ExportTask otherwise.
     */
    public final void loadLayerBitmap(PageLayer pageLayer, boolean initial, boolean refresh) {
        // templateId stays 0 when the activity has no stickerCallback, and the same IntRef goes to
        // whichever task is posted.
        Ref.IntRef templateId = new Ref.IntRef();
        EditPosterActivity editPosterActivity = activity;
        TemplateDesign design = editPosterActivity.stickerCallback;
        if (design != null) {
            templateId.element = design.templateId;
        }
        Runnable runnable;
        if (pageLayer != null) {
            try {
                int width = scaledWidth;
                // Page width and height are converted in place like the child layers; height 50 on
                // 1200 gives 600.
                pageLayer.width = DimenUtils.scale(pageLayer.width, width);
                int height = scaledHeight;
                pageLayer.height = Math.round(pageLayer.height / 100.0F * height);
                int type = pageLayer.type;
                Bitmap bitmap;
                if (type == 0 || type == 1) {
                    String localImage = pageLayer.userImage;
                    // A user image path, when set, takes precedence over the template image.
                    File file = FileUtils.resolveFile(editPosterActivity, localImage == null ? pageLayer.image : localImage);
                    if (file.exists()) {
                        String absolutePath = file.getAbsolutePath();
                        int width2 = scaledWidth;
                        int height2 = scaledHeight;
                        // The file is decoded with the larger canvas side as the requested size,
                        // then scaled with filtering to the page's pixel size.
                        Bitmap scaled = Bitmap.createScaledBitmap(BitmapUtils.decodeSampled(width2 < height2 ? height2 : width2, absolutePath),
                                (int) pageLayer.width, (int) pageLayer.height, true);
                        // Type 1 is also fitted to the canvas, while type 0 keeps the page size;
                        // both then get the blur adjustment.
                        Bitmap fitted = pageLayer.type == 1 ? BitmapUtils.fitToCanvas(scaled, scaledWidth, scaledHeight) : scaled;
                        bitmap = BitmapUtils.applyFilter(pageLayer.adjustment.blur, fitted);
                    } else {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
                if (pageLayer.type == 2) {
                    bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    // Color.parseColor throws IllegalArgumentException on an unknown color string,
                    // and the catch turns that into ShareTask.
                    bitmap.eraseColor(Color.parseColor(pageLayer.color));
                }
                int type2 = pageLayer.type;
                if (type2 == 3 || type2 == 4) {
                    GradientDrawable drawable = new GradientDrawable();
                    String color = pageLayer.color;
                    Intrinsics.checkNotNullExpressionValue(color, "color");
                    // Spaces are removed and the cleaned string is stored back before splitting on
                    // commas, so "#ff0000, #0000ff" becomes two colors.
                    List parts = StringsKt.split(pageLayer.color = StringsKt.replace(color, " ", "", false), new String[]{","}, false, 0);
                    int[] colors = new int[parts.size()];
                    int count = parts.size();
                    for (int i = 0; i < count; i++) {
                        colors[i] = Color.parseColor((String) parts.get(i));
                    }
                    drawable.setColors(colors);
                    if (pageLayer.type == 3) {
                        // Type 3 uses GradientDrawable.LINEAR_GRADIENT (0) and type 4 uses
                        // RADIAL_GRADIENT (1).
                        drawable.setGradientType(0);
                    } else {
                        drawable.setGradientType(1);
                    }
                    // The radius is a percentage of the canvas width, so 50 on 800 gives 400
                    // pixels; it only affects the radial type.
                    drawable.setGradientRadius(pageLayer.gradRatio / 100.0F * scaledWidth);
                    drawable.setOrientation(GradientUtils.toOrientation(pageLayer.gradAngle));
                    drawable.setCornerRadius(0.0F);
                    bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(editPosterActivity.getResources(), bitmap);
                    drawable.setAlpha(MathUtils.toAlpha(pageLayer.opacity));
                    pageLayer.bitmap = bitmap;
                    ImageElement backgroundElement = new ImageElement(pageLayer, drawable);
                    Matrix matrix = backgroundElement.matrix;
                    backgroundElement.setFixedAspectEnabled(true);
                    // All three post operations are identity, so the background keeps the
                    // element's initial matrix.
                    matrix.postRotate(0.0F);
                    matrix.postTranslate(0.0F, 0.0F);
                    matrix.postScale(1.0F, 1.0F, 1.0F, 1.0F);
                    // Added before drawLayers runs, so the background is first in layers.
                    layers.add(backgroundElement);
                    drawLayers(pageLayer);
                    return;
                }
                // Reached for a missing image file or for a type outside 0 to 4.
                editPosterActivity.runOnUiThread(new SaveTask(this, templateId, initial, refresh));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                runnable = new ShareTask(this, templateId, initial, refresh);
            }
        } else {
            // A null page skips all building.
            runnable = new ExportTask(this, templateId, initial, refresh);
        }
        editPosterActivity.runOnUiThread(runnable);
    }
}

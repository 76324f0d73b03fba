package nj;

import androidx.core.graphics.ColorUtils;

/**
 * Static helpers shared by the editor screens (colour and canvas math).
 */
public final class CanvasMath {
    private CanvasMath() {
    }

    /** The colour with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The swatch list of the colour grids; its first entry stands for "no colour". */
    public static java.util.ArrayList<String> createList() {
        return new java.util.ArrayList<>(java.util.Arrays.asList(app.dialogs.ColorPalette.colors));
    }

    /** Decodes a bitmap from the app's assets, or null when the file can't be read. */
    public static android.graphics.Bitmap loadAssetBitmap(android.content.Context context, String path) {
        try (java.io.InputStream in = context.getAssets().open(path)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The swatches of the colour grids without the "no colour" entry. */
    public static java.util.ArrayList<String> getPresetColors() {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        for (String color : app.dialogs.ColorPalette.colors) {
            if (color != null) {
                list.add(color);
            }
        }
        return list;
    }

    /** A new, editable list of the palette's hex colours (the shared editor swatches). */
    public static java.util.ArrayList<String> getColorList() {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        for (String color : app.dialogs.ColorPalette.colors) {
            if (color != null) {
                list.add(color);
            }
        }
        return list;
    }

    /** A drawable resource, themed for the context. */
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    /** Shows a screen's error layout after a failed load (see ErrorViews.showError). */
    public static void showError(android.app.Activity activity, app.binding.ErrorLayoutBinding errorLayout, Exception exception, String message) {
        app.ui.ErrorViews.showError(activity, errorLayout, exception, message);
    }

    public static void showErrorLayout(android.app.Activity activity, app.binding.ErrorLayoutBinding errorLayout, Exception exception, String message) {
        app.ui.ErrorViews.showError(activity, errorLayout, exception, message);
    }

    public static void showErrorState(android.app.Activity activity, app.binding.ErrorLayoutBinding errorLayout, Exception exception, String message) {
        app.ui.ErrorViews.showError(activity, errorLayout, exception, message);
    }

    /**
     * The sticker's mapped bounding box against the canvas: x is the gap above it, y the gap below
     * it and z its height, all in canvas pixels.
     */
    public static app.vector.FloatTripleB topBottomOffsets(app.crop.CropTransform sticker, android.view.View canvasView) {
        float[] corners = new float[8];
        float[] mapped = new float[8];
        sticker.fillBoundsPoints(corners);
        sticker.mapPoints(mapped, corners);
        android.graphics.RectF box = new android.graphics.RectF();
        box.set(mapped[0], mapped[1], mapped[0], mapped[1]);
        for (int i = 2; i < 8; i += 2) {
            box.union(mapped[i], mapped[i + 1]);
        }
        return new app.vector.FloatTripleB(box.top, canvasView.getHeight() - box.bottom, box.height());
    }

    /** The sticker's mapped bounding box, in canvas pixels. */
    private static android.graphics.RectF mappedBox(app.crop.CropTransform sticker) {
        float[] corners = new float[8];
        float[] mapped = new float[8];
        sticker.fillBoundsPoints(corners);
        sticker.mapPoints(mapped, corners);
        android.graphics.RectF box = new android.graphics.RectF();
        box.set(mapped[0], mapped[1], mapped[0], mapped[1]);
        for (int i = 2; i < 8; i += 2) {
            box.union(mapped[i], mapped[i + 1]);
        }
        return box;
    }

    /**
     * The sticker's mapped bounding box against the canvas: x is the gap left of it, y the gap right
     * of it and z its width, all in canvas pixels.
     */
    public static app.vector.FloatTripleA leftRightOffsets(app.crop.CropTransform sticker, android.view.View canvasView) {
        android.graphics.RectF box = mappedBox(sticker);
        return new app.vector.FloatTripleA(box.left, canvasView.getWidth() - box.right, box.width());
    }

    /** The x move that centers the sticker's mapped bounding box horizontally on the canvas. */
    public static float horizontalCenterOffset(app.crop.CropTransform sticker, android.view.View canvasView) {
        return canvasView.getWidth() / 2.0f - mappedBox(sticker).centerX();
    }

    /** The y move that centers the sticker's mapped bounding box vertically on the canvas. */
    public static float verticalCenterOffset(app.crop.CropTransform sticker, android.view.View canvasView) {
        return canvasView.getHeight() / 2.0f - mappedBox(sticker).centerY();
    }

    /** Same as the Exception form, for loaders that report a Throwable. */
    public static void showErrorLayout(android.app.Activity activity, app.binding.ErrorLayoutBinding errorLayout, Throwable error, String message) {
        if (error != null) {
            error.printStackTrace();
        }
        app.ui.ErrorViews.showError(activity, errorLayout, null, message);
    }

    /** Same as topBottomOffsets: x is the gap above the sticker, y the gap below it. */
    public static app.vector.FloatTripleB getPosition(app.crop.CropTransform sticker, android.view.View canvasView) {
        return topBottomOffsets(sticker, canvasView);
    }

    /** Same as verticalCenterOffset. */
    public static float getTop(app.crop.CropTransform sticker, android.view.View canvasView) {
        return verticalCenterOffset(sticker, canvasView);
    }

    /** Same as leftRightOffsets: x is the gap left of the sticker, y the gap right of it. */
    public static app.vector.FloatTripleA getSize(app.crop.CropTransform sticker, android.view.View canvasView) {
        return leftRightOffsets(sticker, canvasView);
    }

    /** Same as horizontalCenterOffset. */
    public static float getSkew(app.crop.CropTransform sticker, android.view.View canvasView) {
        return horizontalCenterOffset(sticker, canvasView);
    }
}

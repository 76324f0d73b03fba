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
}

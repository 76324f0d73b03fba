package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The photo filters: each a name and a colour matrix. The first, "Original", leaves the picture
 * as it is.
 */
public final class FilterUtils {

    public static final FilterItem[] filters = {
            new FilterItem("Original", null),
            new FilterItem("Mono", saturation(0.0f)),
            new FilterItem("Sepia", new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0}),
            new FilterItem("Vivid", saturation(1.6f)),
            new FilterItem("Fade", new float[]{
                    0.8f, 0, 0, 0, 30,
                    0, 0.8f, 0, 0, 30,
                    0, 0, 0.8f, 0, 30,
                    0, 0, 0, 1, 0}),
            new FilterItem("Warm", new float[]{
                    1.1f, 0, 0, 0, 15,
                    0, 1.0f, 0, 0, 5,
                    0, 0, 0.85f, 0, 0,
                    0, 0, 0, 1, 0}),
            new FilterItem("Cool", new float[]{
                    0.9f, 0, 0, 0, 0,
                    0, 1.0f, 0, 0, 5,
                    0, 0, 1.15f, 0, 15,
                    0, 0, 0, 1, 0}),
            new FilterItem("Bright", new float[]{
                    1.2f, 0, 0, 0, 20,
                    0, 1.2f, 0, 0, 20,
                    0, 0, 1.2f, 0, 20,
                    0, 0, 0, 1, 0}),
            new FilterItem("Noir", new float[]{
                    0.5f, 0.9f, 0.2f, 0, -60,
                    0.5f, 0.9f, 0.2f, 0, -60,
                    0.5f, 0.9f, 0.2f, 0, -60,
                    0, 0, 0, 1, 0}),
            new FilterItem("Rose", new float[]{
                    1.1f, 0.1f, 0.1f, 0, 10,
                    0, 0.9f, 0, 0, 0,
                    0.05f, 0.05f, 1.0f, 0, 10,
                    0, 0, 0, 1, 0}),
            new FilterItem("Invert", new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0}),
    };

    private FilterUtils() {
    }

    private static float[] saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix.getArray();
    }

    /** A filtered copy of the bitmap; an unknown name or "Original" gives an unfiltered copy. */
    public static Bitmap applyFilter(Bitmap source, String name) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (FilterItem item : filters) {
            if (item.name.equals(name) && item.matrix != null) {
                paint.setColorFilter(new ColorMatrixColorFilter(item.matrix));
                break;
            }
        }
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    public static final class FilterItem {
        public final String name;
        public final float[] matrix;

        public FilterItem(String name, float[] matrix) {
            this.name = name;
            this.matrix = matrix;
        }
    }
}

package app.access;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {

    /**
     * Returns a copy of source keeping only where mask is opaque. Both bitmaps are expected to be
     * the same size.
     */
    public static Bitmap applyAlphaMask(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        return result;
    }

    /** Decodes the image a content or file Uri points at; null when it can't be read. */
    public static Bitmap decodeUriBitmap(android.content.Context context, android.net.Uri uri) {
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Read by callers only to make sure this class is loaded; it carries no meaning. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Decodes the image at uri, halving its size until it is no wider than maxWidth; null when it
     * can't be read.
     */
    public static Bitmap loadBitmapOrNull(android.net.Uri uri, android.content.Context context, int maxWidth) {
        try {
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                android.graphics.BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (maxWidth > 0 && bounds.outWidth / sample > maxWidth) {
                sample *= 2;
            }
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inSampleSize = sample;
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** A width x height bitmap covered by copies of source repeated from the top-left corner. */
    public static Bitmap createTiledBitmap(Bitmap source, int width, int height) {
        Bitmap tiled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new android.graphics.BitmapShader(source, android.graphics.Shader.TileMode.REPEAT,
                android.graphics.Shader.TileMode.REPEAT));
        new Canvas(tiled).drawRect(0, 0, width, height, paint);
        return tiled;
    }

    /** Like applyAlphaMask, but first scales mask to source's size when they differ. */
    public static Bitmap applyAlphaMaskSafe(Bitmap source, Bitmap mask) {
        if (mask.getWidth() != source.getWidth() || mask.getHeight() != source.getHeight()) {
            mask = Bitmap.createScaledBitmap(mask, source.getWidth(), source.getHeight(), true);
        }
        return applyAlphaMask(source, mask);
    }

    /** Returns a mirrored copy: direction 1 flips left-right, any other value top-bottom. */
    public static Bitmap flipBitmap(int direction, Bitmap bitmap) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        if (direction == 1) matrix.preScale(-1f, 1f);
        else matrix.preScale(1f, -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes the image at uri, subsampled by powers of two while its longer side stays at least
     * maxSize; null when it can't be read.
     */
    public static Bitmap decodeScaled(android.net.Uri uri, android.content.Context context, int maxSize) {
        try {
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (java.io.InputStream in = openImage(uri, context)) {
                android.graphics.BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            int longer = Math.max(options.outWidth, options.outHeight);
            while (maxSize > 0 && longer / (sample * 2) >= maxSize) sample *= 2;
            options = new android.graphics.BitmapFactory.Options();
            options.inSampleSize = sample;
            try (java.io.InputStream in = openImage(uri, context)) {
                return android.graphics.BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens a content Uri, or a file Uri or bare path (no scheme) as a file. */
    public static java.io.InputStream openImage(android.net.Uri uri, android.content.Context context) throws java.io.IOException {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /** Draws a laid-out view, background included, into a new ARGB_8888 bitmap of its size. */
    public static Bitmap fromView(android.view.View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Decodes the file at path, halving the size while the larger side stays at least maxSide, so
     * a 4000px photo asked for at 1080 is read at 2000px. Null when the file cannot be decoded.
     */
    public static Bitmap decodeSampled(int maxSide, String path) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        int larger = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (maxSide > 0 && larger / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    /** A width x height copy of source, scaled to cover it and centred; the overflow is cut off. */
    public static Bitmap fitToCanvas(Bitmap source, int width, int height) {
        Bitmap fitted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2.0f, (height - source.getHeight() * scale) / 2.0f);
        new Canvas(fitted).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return fitted;
    }

    /**
     * The bitmap blurred by level (the blur slider value, in pixels of blur radius); level 0 or
     * less leaves it as it is.
     */
    public static Bitmap applyFilter(int level, Bitmap bitmap) {
        if (level <= 0) {
            return bitmap;
        }
        return app.filter.BitmapBlur.blur(bitmap, level);
    }

    /** Same as decodeSampled, under the name the export renderer uses. */
    public static Bitmap loadScaled(int maxSide, String path) {
        return decodeSampled(maxSide, path);
    }

    /** Same as fitToCanvas, under the name the export renderer uses. */
    public static Bitmap fitToSize(Bitmap source, int width, int height) {
        return fitToCanvas(source, width, height);
    }

    /**
     * Keeps source only where mask is opaque (the template's own shape, already resized to
     * source's size); the export renderer's name for applyAlphaMaskSafe.
     */
    public static Bitmap applyShadow(Bitmap source, Bitmap mask) {
        return applyAlphaMaskSafe(source, mask);
    }
}

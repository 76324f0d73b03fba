/*
 * Immutable holder that groups what image decoding needs: header parsers, an ImageLoader, Glide's
 * array pool and a ContentResolver, stored as passed.
 */
package app.imagedecode;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public final class ImageDecodeInputs {
    public final ImageLoader loader;
    public final ArrayPool arrayPool;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    /**
     * The parameter order (parsers first) differs from the field order.
     */
    public ImageDecodeInputs(List<ImageHeaderParser> parsers,
                                ImageLoader imageLoader,
                                ArrayPool arrayPool,
                                ContentResolver contentResolver) {
        this.loader = imageLoader;
        this.arrayPool = arrayPool;
        this.resolver = contentResolver;
        this.parsers = parsers;
    }
}

/*
 * Routes a drawable resource by its runtime type. For a BitmapDrawable, the bitmap is wrapped in a
 * pooled BitmapResource and passed to the bitmap transcoder. A GifDrawable resource goes unchanged
 * to the gif transcoder. Any other drawable yields null. The three collaborators are held as
 * Object and cast only when used.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.glide.options.Options;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableTranscoder implements ResourceTranscoder {
    /**
     * Held as Object, so a wrong type fails with ClassCastException only when transcode reaches
     * the branch that uses it.
     */
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;

    public DrawableTranscoder(Object bitmapPool, Object bitmapTranscoder, Object gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override // app.transcode.ResourceTranscoder
    public final Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The new BitmapResource wraps only the inner bitmap, and the original drawable
            // resource is not recycled here.
            return ((ResourceTranscoder) this.bitmapTranscoder).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.gifTranscoder).transcode(resource, options);
        }
        // Callers must handle null for every other drawable type, such as a colour drawable.
        return null;
    }
}

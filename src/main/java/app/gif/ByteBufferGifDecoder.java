package app.gif;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import app.glide.options.ImageDecoder;
import app.glide.options.Options;

/**
 * Decodes GIF data in a ByteBuffer into a GifDrawable through Glide's own ByteBufferGifDecoder;
 * the animation switch of the given options (Callback.DISABLE_ANIMATION) is passed on to it.
 */
public final class ByteBufferGifDecoder implements ImageDecoder<ByteBuffer, GifDrawable> {
    public final com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder decoder;

    public ByteBufferGifDecoder(Context context, List<ImageHeaderParser> parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.decoder = new com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder(context, parsers, bitmapPool, arrayPool);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        return decoder.handles(source, glideOptions(options));
    }

    @Nullable
    @Override
    public Resource<GifDrawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) {
        return decoder.decode(source, width, height, glideOptions(options));
    }

    private static com.bumptech.glide.load.Options glideOptions(Options options) {
        return new com.bumptech.glide.load.Options().set(GifOptions.DISABLE_ANIMATION, options.get(Callback.DISABLE_ANIMATION));
    }
}

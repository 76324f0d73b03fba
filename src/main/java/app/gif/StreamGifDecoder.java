/*
 * Decodes GIF data arriving as an InputStream by reading the whole stream into memory and passing
 * it on to a ByteBuffer-based GIF decoder. handles() accepts a source only when the
 * DISABLE_ANIMATION option is off and the header parsers identify the data as a GIF. decode()
 * returns null when the stream cannot be read, and otherwise returns whatever the wrapped decoder
 * produces for the given size and options.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import app.glide.options.ImageDecoder;
import app.glide.options.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Decodes an {@link InputStream} into an {@link GifDrawable}. */
public final class StreamGifDecoder implements ImageDecoder<InputStream, GifDrawable> {
    public final List<ImageHeaderParser> parsers;
    /**
     * Typed as the ByteBuffer decoder interface, though the constructor takes a
     * ByteBufferGifDecoder.
     */
    public final ImageDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers,
                            ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        // The option is checked first, so when animation is disabled the parsers never read the
        // stream.
        return !options.get(Callback.DISABLE_ANIMATION) &&
                ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height,
                                               @NonNull Options options) throws IOException {
        // The whole stream is read before decoding because the wrapped decoder works on a
        // ByteBuffer.
        byte[] data = inputStreamToBytes(source);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    /** Reads the whole stream, or returns null if reading fails. */
    @Nullable
    private byte[] inputStreamToBytes(InputStream is) {
        // Reads in 16 KiB chunks; a 40,000-byte stream read in full chunks takes 16,384, 16,384
        // and then 7,232 bytes, though read() may return fewer per call.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();

            return buffer.toByteArray();
        } catch (IOException e) {
            // The warning is written only when logging at WARN is enabled for the tag, and the
            // failure then becomes a null result instead of an exception.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
    }
}

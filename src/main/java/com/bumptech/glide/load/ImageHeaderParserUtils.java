/*
 * Asks each image header parser in list order for an image's orientation or type, and returns the
 * first answer that is not the "unknown" value (-1 for orientation, UNKNOWN for type). The stream
 * variants wrap a stream that cannot mark in a RecyclableBufferedInputStream, mark it once, and
 * reset it after every parser, so each parser reads from the same starting byte. The ByteBuffer
 * variant passes the buffer straight to each parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    public static int getOrientation(ArrayPool arrayPool, InputStream is, List list) throws IOException {
        // A null stream skips all parsers and falls through to the -1 at the end.
        if (is == null) {
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }
            // Per the InputStream mark contract, a parser may read up to 5242880 bytes (5 MiB)
            // before the reset back to this point can no longer be relied on.
            is.mark(5242880);
            int N = list.size();
            for (int i = 0; i < N; i++) {
                int result;
                try {
                    result = ((ImageHeaderParser) list.get(i)).getOrientation(is, arrayPool);
                } finally {
                    // The reset is in finally, so the stream is rewound even when a parser throws
                    // and the exception goes on to the caller.
                    is.reset();
                }

                // -1 means the parser could not tell. For parsers returning -1 and then 6, the
                // loop moves past the first and returns 6.
                if (result != -1) {
                    return result;
                }
            }
            return -1;
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(ArrayPool arrayPool, InputStream is, List list) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }
            is.mark(5242880);
            int N = list.size();
            for (int i = 0; i < N; i++) {
                ImageHeaderParser.ImageType type;
                try {
                    type = ((ImageHeaderParser) list.get(i)).getType(is);
                } finally {
                    is.reset();
                }

                // Works like getOrientation, but a parser that answers UNKNOWN lets the next
                // parser try.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * The buffer goes to each parser as given, and no rewind happens here between parsers.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int N = list.size();
            for (int i = 0; i < N; i++) {
                ImageHeaderParser.ImageType type = list.get(i).getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}

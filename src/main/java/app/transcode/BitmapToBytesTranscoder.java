/*
 * Turns a bitmap resource into a byte-array resource by JPEG-encoding it in memory at quality 100,
 * then releases the input.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.glide.options.Options;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override // app.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compression must happen before recycle, because the bitmap may go back to a pool and
        // must not be read afterwards; JPEG output keeps no alpha.
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // The input is consumed, so callers must not touch the passed resource after this returns.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}

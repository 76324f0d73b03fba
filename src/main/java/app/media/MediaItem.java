/*
 * Holds one search result from ImageQuery or PdfQuery: an optional thumbnail, the file path, its
 * content URI, the file name and whether it is a PDF.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;

public final class MediaItem {

    public final Bitmap bitmap;
    public final String path;
    public final Uri uri;
    public final String name;
    public final boolean isPdf;

    public MediaItem(Bitmap bitmap, String path, Uri uri, String name, boolean isPdf) {

        this.bitmap = bitmap;
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.isPdf = isPdf;
    }
}

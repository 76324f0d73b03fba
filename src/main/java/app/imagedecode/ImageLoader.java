package app.imagedecode;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the stored thumbnail of a media item: the cursor holds the thumbnail's file path, or
 * is null or empty when there is none.
 */
public interface ImageLoader {
    Cursor query(Uri uri);
}

/*
 * Searches the device's image MediaStore for files whose stored path contains a given text, newest
 * modification first. Each row becomes a MediaItem with no bitmap and isPdf false. A missing
 * permission leaves the cursor null and yields an empty list rather than an error.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.norriza.creation.activity.MyCreationActivity;

import java.io.File;
import java.util.ArrayList;

public final class ImageQuery {

    public static ArrayList queryImages(MyCreationActivity activity, String query) {

        final String[] projection = new String[]{MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA};

        final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        final String selection = MediaStore.Images.Media.DATA + " like?";
        // LIKE with % on both sides matches the text anywhere in the path, e.g. "cat" matches
        // "/Pictures/cat_1.jpg"; an empty query matches every row with a path, and % or _ typed in
        // the query act as wildcards.
        final String[] selectionArgs = {"%" + query + "%"};
        final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

        Cursor cursor = null;

        try {
            cursor = activity.getContentResolver().query(uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder);
        } catch (SecurityException ex) {
            // no-op (just return empty results)
        }

        ArrayList<MediaItem> items = new ArrayList<>();

        // moveToFirst is false on an empty result, so the do-while body only runs when at least
        // one row exists.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int colIndexId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int colIndexPath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                long imageId = cursor.getInt(colIndexId);
                String path = cursor.getString(colIndexPath);

                // Appending the row id to the images collection gives that image's content URI,
                // e.g. id 42 becomes the collection URI followed by /42.
                Uri contentUri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "" + imageId
                );

                // getName keeps only the last path segment, e.g. "/sdcard/Pictures/a.jpg" gives
                // "a.jpg".
                String fileName = new File(path).getName();

                // Image entry without thumbnail bitmap, flagged as not a PDF
                items.add(new MediaItem(null, path, contentUri, fileName, false));

            } while (cursor.moveToNext());
        }

        // Always close the cursor to prevent memory leaks
        if (cursor != null) {
            cursor.close();
        }

        return items;
    }
}

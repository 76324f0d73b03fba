/*
 * Finds PDF files in the external MediaStore Files collection by MIME type and a path substring.
 * The sort order is null, so results come in the provider's default order. Each row becomes a
 * MediaItem flagged as a PDF, carrying a thumbnail of its first page rendered straight from the
 * file path. A file that cannot be opened or read still appears in the list, only with a null
 * thumbnail. The cursor is closed in a finally block, so it is released even if a row throws.
 */
package app.media;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import com.norriza.creation.activity.MyCreationActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Query PDF files from MediaStore.Files.
 */
public final class PdfQuery {

    public static ArrayList queryPdfs(MyCreationActivity activity, String query) {

        final Uri fileUri = MediaStore.Files.getContentUri("external");

        final String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA
        };

        // Both conditions must hold: the MIME type equals application/pdf exactly and the path
        // contains the query text anywhere.
        final String selection = MediaStore.Files.FileColumns.MIME_TYPE +
                " = ? AND " +
                MediaStore.Files.FileColumns.DATA +
                " LIKE ?";

        final String pdfMime = "application/pdf";
        final String[] selectionArgs = new String[]{
                pdfMime,
                "%" + query + "%"
        };

        ArrayList<MediaItem> items = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = activity.getContentResolver().query(
                    fileUri,
                    projection,
                    selection,
                    selectionArgs,
                    null
            );
        } catch (SecurityException ex) {
            // no-op; return empty list
        }

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int colIndexId = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                    int colIndexPath = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);

                    long docId = cursor.getInt(colIndexId);
                    String path = cursor.getString(colIndexPath);

                    Uri fileContentUri = Uri.withAppendedPath(
                            MediaStore.Files.getContentUri("external"),
                            "" + docId
                    );

                    String fileName = new File(path).getName();

                    // Generate PDF thumbnail bitmap
                    Bitmap pdfThumbnail = null;
                    final int targetWidth = 300;
                    File pdfFile = new File(path);
                    // try-with-resources closes the file descriptor even when opening or rendering
                    // fails.
                    try (ParcelFileDescriptor parcelFileDescriptor =
                                 ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)) {
                        PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                        PdfRenderer.Page page = pdfRenderer.openPage(0);
                        // Height keeps the page's aspect ratio at a 300 pixel width, e.g. a
                        // 612x792 page gives round(300 * 792 / 612) = round(388.2) = 388.
                        int targetHeight = Math.round((float) targetWidth * page.getHeight() / page.getWidth());
                        pdfThumbnail = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                        // With no clip and no transform, the whole page is scaled into the bitmap.
                        page.render(pdfThumbnail, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        // The page must be closed before the renderer, since PdfRenderer refuses
                        // to close while a page is still open.
                        page.close();
                        pdfRenderer.close();
                    } catch (IOException | SecurityException ex) {
                        Log.e("TextEditorDialogFragment", "Failed to generate PDF thumbnail", ex);
                        // A failed thumbnail does not drop the file; the entry is still added
                        // below with a null bitmap.
                        pdfThumbnail = null;
                    }

                    // PDF entry with its first-page thumbnail, flagged as a PDF
                    items.add(new MediaItem(pdfThumbnail, path, fileContentUri, fileName, true));

                } while (cursor.moveToNext());
            }
        } finally {
            // Always close the cursor to prevent memory leaks
            if (cursor != null) {
                cursor.close();
            }
        }

        return items;
    }
}

/*
 * Deletes one saved image after the user confirms. It first resolves the file to a MediaStore
 * images URI: it looks up the row by absolute path, or inserts a row when the file exists but is
 * not indexed. That URI is stored on MediaListFragment and deleted through the ContentResolver on
 * API 29 and above. A RecoverableSecurityException is passed to the system consent flow through
 * the fragment's deleteLauncher. Below 29 the file is deleted directly. A successful delete shows
 * a toast and removes the row at position from the adapter.
 */
package app.pdf.ui;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.norriza.art.R;

import app.files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Click listener for the delete-media confirmation dialog. Looks up (or
 * inserts) the image's MediaStore entry, deletes it, and removes the item
 * from the adapter.
 */
public final class MediaDeleteListener implements View.OnClickListener {
    public final MediaListFragment listFragment;
    public final File mediaFile;
    /**
     * Adapter position of the row; it is assumed unchanged since the dialog opened.
     */
    public final int position;

    public MediaDeleteListener(MediaListFragment fragment, File mediaFile, int position) {
        this.listFragment = fragment;
        this.mediaFile = mediaFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaListFragment mediaFragment = listFragment;
        // A null view ends the click without touching the file or the list.
        if (view == null) {
            int mode = MediaListFragment.MODE_TEMPLATE;
            mediaFragment.getClass();
            return;
        }
        File targetFile = mediaFile;
        Context context = mediaFragment.activity;
        String mediaPath = new File(targetFile.getAbsolutePath()).getAbsolutePath();
        Uri mediaUri = null;
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Finds the image's row by matching its absolute path in the _data column, reading only
        // _ID.
        Cursor cursor = resolver.query(uri,
                new String[]{BaseColumns._ID},
                "_data=? ",
                new String[]{mediaPath},
                null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            cursor.close();
            mediaUri = Uri.withAppendedPath(uri, "" + id);
        } else if (targetFile.exists()) {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = mediaFragment.activity.getContentResolver();
                // On API 29+ the new row is described by display name and relative_path, taken
                // from the fragment's folderPath, rather than by _data.
                Uri externalUri = MediaStore.Images.Media.getContentUri("external_primary");
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, targetFile.getName());
                values.put("mime_type", "image/jpg");
                values.put("relative_path", mediaFragment.folderPath);
                // is_pending 1 hides the new row from other apps until the update below sets it
                // back to 0.
                values.put("is_pending", 1);
                try {
                    mediaUri = contentResolver.insert(externalUri, values);
                    values.clear();
                    values.put("is_pending", 0);
                    contentResolver.update(mediaUri, values, null, null);
                } catch (Exception e) {
                    // If the insert or the update throws, mediaUri keeps whatever the insert
                    // returned, which may be null.
                    e.printStackTrace();
                }
            } else {
                ContentValues values = new ContentValues();
                // Below API 29 the row is keyed by its absolute path in _data.
                values.put("_data", mediaPath);
                mediaUri = mediaFragment.activity.getContentResolver().insert(uri, values);
            }
        }
        // Closes a cursor that existed but had no rows; the match branch has already closed its
        // own.
        if (cursor != null && !cursor.isClosed()) cursor.close();
        String deleteTarget = String.valueOf(mediaUri);
        // Stored on the fragment with fileUri, so the target stays there while a consent request
        // is pending.
        mediaFragment.deleteTarget = deleteTarget;
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                mediaFragment.fileUri = Uri.parse(deleteTarget);
                if (Build.VERSION.SDK_INT == 30)
                    ApiHelper.deleteUri(mediaFragment.activity.getContentResolver(), mediaFragment.fileUri);
                else
                    mediaFragment.activity.getContentResolver().delete(mediaFragment.fileUri, null, null);
                MediaScannerConnection.scanFile(mediaFragment.activity, new String[]{targetFile.getAbsolutePath()}, new String[]{"image/*"}, null);
                Toast.makeText(mediaFragment.activity, mediaFragment.getResources().getString(R.string.success_file_delete), 0).show();
                // The removal and the return happen only on success, so the pre-29 file delete
                // below does not also run.
                mediaFragment.adapter.items.remove(position);
                mediaFragment.adapter.notifyDataSetChanged();
                return;
            }
            catch (Exception e) {
                if (e instanceof RecoverableSecurityException) {
                    IntentSender fileIntentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                    try {
                        Intrinsics.checkNotNullParameter(fileIntentSender, "intentSender");
                        IntentSenderRequest intentSenderRequest = new IntentSenderRequest(fileIntentSender, null, 0, 0);
                        mediaFragment.deleteLauncher.launch(intentSenderRequest);
                        return;
                    }
                    catch (Exception e2) {
                        e = e2;
                    }
                }
                // Any other failure is printed and the click ends; the file and the list are left
                // unchanged, and the direct delete below is not tried.
                e.printStackTrace();
                return;
            }
        }
        // Reached only below API 29: the file is deleted by path and the path is rescanned.
        FileUtils.deleteFile(targetFile);
        MediaScannerConnection.scanFile(mediaFragment.activity, new String[]{targetFile.getAbsolutePath()}, new String[]{"image/*"}, null);
        Toast.makeText(mediaFragment.activity, mediaFragment.getResources().getString(R.string.success_file_delete), 0).show();
        mediaFragment.adapter.items.remove(position);
        mediaFragment.adapter.notifyDataSetChanged();
    }
}

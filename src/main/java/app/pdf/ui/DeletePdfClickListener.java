/*
 * Runs when the delete-confirmation button is pressed. It stores the row's URI on the owning
 * PdfListFragment, deletes the item and removes the row from the adapter. On API 29 and above the
 * delete goes through the ContentResolver, and a RecoverableSecurityException becomes a system
 * consent request launched through the fragment's deleteLauncher. Below 29 the file is removed
 * directly. The three fields fix the row and file that were shown in the dialog.
 */
package app.pdf.ui;

import android.app.RecoverableSecurityException;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.norriza.art.R;

import app.files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Click listener for the delete-PDF confirmation dialog. Deletes the
 * selected PDF (through MediaStore on API 29+, directly on the file
 * otherwise) and removes it from the adapter.
 */
public final class DeletePdfClickListener implements View.OnClickListener {
    public final PdfListFragment listFragment;
    /**
     * Index into both pdfList and the adapter's items; it is only valid if neither list has
     * changed since the dialog opened.
     */
    public final int position;
    public final File pdfFile;

    public DeletePdfClickListener(PdfListFragment fragment, int position, File pdfFile) {
        this.listFragment = fragment;
        this.position = position;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        PdfListFragment pdfFragment = listFragment;
        // A null view ends the click with no delete and no change of state.
        if (view == null) {
            int mode = PdfListFragment.MODE_TEMPLATE;
            pdfFragment.getClass();
            return;
        }
        // Stored on the fragment together with fileUri, so the fragment still holds the target if
        // the delete must wait for the consent request launched below.
        String alias = String.valueOf(pdfFragment.pdfList.get(position).uri);
        pdfFragment.deleteTarget = alias;
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                pdfFragment.fileUri = pdfFragment.pdfList.get(position).uri;
                // API 30 uses ApiHelper's Bundle-extras overload; API 29 and 31+ use the selection
                // overload with no selection, so only this one URI is matched.
                if (Build.VERSION.SDK_INT == 30)
                    ApiHelper.deleteUri(pdfFragment.activity.getContentResolver(), pdfFragment.fileUri);
                else
                    pdfFragment.activity.getContentResolver().delete(pdfFragment.fileUri, null, null);
                MediaScannerConnection.scanFile(pdfFragment.activity, new String[]{pdfFile.getAbsolutePath()}, new String[]{"image/*"}, null);
                Toast.makeText(pdfFragment.activity, pdfFragment.getResources().getString(R.string.success_file_delete), 0).show();
                // Rows are removed only after a delete call that did not throw; on any exception
                // the list is left as it is.
                pdfFragment.adapter.items.remove(position);
                pdfFragment.adapter.notifyDataSetChanged();
            }
            catch (Exception e) {
                // The platform throws this when the app may not change another app's media; its
                // user action holds an IntentSender for the system consent dialog.
                if (e instanceof RecoverableSecurityException) {
                    IntentSender fileIntentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                    try {
                        Intrinsics.checkNotNullParameter(fileIntentSender, "intentSender");
                        // The null fill-in intent and the zero flag mask and values launch the
                        // sender unchanged.
                        IntentSenderRequest intentSenderRequest = new IntentSenderRequest(fileIntentSender, null, 0, 0);
                        pdfFragment.deleteLauncher.launch(intentSenderRequest);
                        return;
                    }
                    catch (Exception e2) {
                        // If the launch fails, its exception replaces the original one and is the
                        // one printed.
                        e = e2;
                    }
                }
                e.printStackTrace();
            }
        } else {
            // Below API 29 the file is deleted by path, then the path is rescanned so the media
            // index drops it.
            FileUtils.deleteFile(pdfFile);
            MediaScannerConnection.scanFile(pdfFragment.activity, new String[]{pdfFile.getAbsolutePath()}, new String[]{"image/*"}, null);
            Toast.makeText(pdfFragment.activity, pdfFragment.getResources().getString(R.string.success_file_delete), 0).show();
            pdfFragment.adapter.items.remove(position);
            pdfFragment.adapter.notifyDataSetChanged();
        }
    }
}

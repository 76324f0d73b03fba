/*
 * Handles the action picked for one row of PdfListFragment's list. Actions 0 and 1 each build a
 * callback, one for the row's URI and one for its path, and pass it with the activity to
 * ThreadUtils.showAd. Action 2 marks the row as selected and opens a delete confirmation bound to
 * DeletePdfClickListener. Any other value does nothing.
 */
package app.pdf.ui;

import android.net.Uri;

import app.ads.InterstitialAdManager;
import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher3;
import app.access.DialogUtils;
import callback.PositionListener;
import com.norriza.creation.activity.MyCreationActivity;
import app.util.ThreadUtils;

import java.io.File;

public final class PdfActionListener implements PositionListener {
    public final PdfListFragment fragment;
    public final Uri fileUri;
    public final String path;
    public final int position;

    public PdfActionListener(PdfListFragment self, Uri value, String value2, int i) {
        this.fragment = self;
        this.fileUri = value;
        this.path = value2;
        this.position = i;
    }

    @Override
    public final void onPositionChanged(int value) {
        int index = 0;
        PdfListFragment pdfList = fragment;
        MyCreationActivity activity;
        InterstitialAdManager.OnAdLoadedListener callbackDispatcher;
        // Case 0 passes fileUri and case 1 passes path; both reach the showAd call at the end.
        if (value == 0) {
            activity = pdfList.activity;
            callbackDispatcher = new CallbackDispatcher(11, pdfList, fileUri);
        } else if (value == 1) {
            activity = pdfList.activity;
            callbackDispatcher = new CallbackDispatcher3(15, pdfList, path);
        } else if (value == 2) {
            index = position;
            // Recorded on the fragment before the dialog opens, so selectedIndex names the row
            // being confirmed.
            pdfList.selectedIndex = index;
            // The File is rebuilt from the row's stored path, so the listener can delete it
            // directly below API 29.
            File pdfFile = new File(pdfList.pdfList.get(index).path);
            DialogUtils.showConfirmDialog(pdfList.activity, "Delete media", "Are you sure to delete this PDF? \nYou can't undo this action", "Delete", new DeletePdfClickListener(pdfList,index,pdfFile));
            return;
        } else {
            index = PdfListFragment.MODE_TEMPLATE;
            pdfList.getClass();
            return;
        }
        ThreadUtils.showAd(activity, callbackDispatcher);
    }
}

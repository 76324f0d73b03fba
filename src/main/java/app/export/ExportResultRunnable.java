package app.export;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;

import app.access.ShareUtils;
import app.callback.CallbackDispatcher;
import app.util.ThreadUtils;

/** UI-thread runnable that dismisses the progress dialog and hands the exported
 *  file on: shared directly, or passed to a callback when {@code openAfterSave}
 *  is set.
 */
public final class ExportResultRunnable implements Runnable {
	public final BaseActivity activity;
	public final boolean openAfterSave;
	/**
	 * This is the string returned by ImageFiles.savePdfToDownloads.
	 */
	public final String filePath;

	public ExportResultRunnable(BaseActivity activity, boolean openAfterSave, String filePath) {
		this.activity = activity;
		this.openAfterSave = openAfterSave;
		this.filePath = filePath;
	}

	/**
	 * Runs on the UI thread, posted by PosterPdfExporter. The dialog is dismissed before either
	 * branch.
	 */
	@Override
	public void run() {
		BaseActivity activity = this.activity;
		activity.dismissDialog();
		boolean openAfterSave = this.openAfterSave;
		String filePath = this.filePath;
		if (!openAfterSave)
			ShareUtils.shareFile(activity, filePath, true, activity.helper.getPdfShareMsg(), CraftyApp.getConfigName(activity));
		else
			ThreadUtils.execute(activity, new CallbackDispatcher(2, activity, filePath));
	}
}

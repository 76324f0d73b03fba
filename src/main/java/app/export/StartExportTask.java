/*
 * Posted to the UI thread once the pages are built, it shows the activity's progress dialog and
 * starts one background thread for the export. The PDF path gives the pages and poster size to
 * PdfExportTask. The image path gives them to ExportStickersTask, with a fresh empty list and the
 * save listener wrapped in ForwardingSaveCallback.
 */
package app.export;

import java.util.ArrayList;

import app.model.TemplateDesign;

import com.norriza.art.activities.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StartExportTask implements Runnable {
    public final boolean usePdf;
    public final BaseActivity activity;
    public final ArrayList stickers;
    public final TemplateDesign poster;
    public final boolean isPreview;
    public final boolean withWatermark;
    public final boolean fullSize;
    public final SaveCallback onSavedListener;

    public StartExportTask(boolean usePdf, BaseActivity activity, ArrayList stickers, TemplateDesign poster, boolean isPreview, boolean withWatermark, boolean fullSize, SaveCallback saveCallback) {
        this.usePdf = usePdf;
        this.activity = activity;
        this.stickers = stickers;
        this.poster = poster;
        this.isPreview = isPreview;
        this.withWatermark = withWatermark;
        this.fullSize = fullSize;
        this.onSavedListener = saveCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isPreview = this.isPreview;
        boolean withWatermark = this.withWatermark;
        boolean fullSize = this.fullSize;
        BaseActivity activity = this.activity;
        // These Kotlin checks throw at once if activity, stickers or listener is null, before any
        // dialog is shown.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ArrayList stickers = this.stickers;
        Intrinsics.checkNotNullParameter(stickers, "$arrayOfStickers");
        SaveCallback onSavedListener = this.onSavedListener;
        Intrinsics.checkNotNullParameter(onSavedListener, "$onSavedInterface");
        if (this.usePdf) {
            int width = this.poster.width;
            int height = this.poster.height;
            // The dialog is shown before the worker starts, so it is visible for the whole export;
            // ShowErrorTask dismisses it on failure.
            activity.showDialog();
            new Thread(new PdfExportTask(activity, stickers, width, height, isPreview, withWatermark)).start();
        } else {
            int width2 = this.poster.width;
            int height2 = this.poster.height;
            ForwardingSaveCallback forwardingSaveCallback = new ForwardingSaveCallback(onSavedListener);
            activity.showDialog();
            new Thread(new ExportStickersTask(activity, stickers, fullSize, width2, height2, isPreview, new ArrayList(), forwardingSaveCallback)).start();
        }
    }
}

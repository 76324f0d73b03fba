/*
 * Defers scheduling until run() executes. The shared IntRef is read at that moment, not at
 * construction, so a value set after the task was created is the one used. flag goes to schedule
 * unchanged, and finishOnError is only forwarded to ExportCallback.
 */
package app.editor;

import com.norriza.art.activities.EditPosterActivity;

import app.content.loader.RetryScheduler;
import kotlin.jvm.internal.Ref;

/**
 * Loads template id.element through a new RetryScheduler built from the renderer's activity, and reports
 * through an ExportCallback.
 */
public final class SaveTask implements Runnable {
    public final PosterRenderer renderer;
    public final Ref.IntRef id;
    public final boolean flag;
    public final boolean finishOnError;

    public SaveTask(PosterRenderer renderer, Ref.IntRef id, boolean flag, boolean finishOnError) {
        this.renderer = renderer;
        this.id = id;
        this.flag = flag;
        this.finishOnError = finishOnError;
    }

    @Override
    public final void run() {
        PosterRenderer posterRenderer = this.renderer;
        Ref.IntRef id = this.id;
        EditPosterActivity editPosterActivity;
        // Each run builds a fresh scheduler from the activity and its helper, so no scheduler
        // instance is shared between runs.
        RetryScheduler scheduler = new RetryScheduler(editPosterActivity = posterRenderer.activity, editPosterActivity.helper);
        int templateId = id.element;
        ExportCallback callback = new ExportCallback(posterRenderer, finishOnError);
        scheduler.schedule(templateId, flag, callback);
    }
}

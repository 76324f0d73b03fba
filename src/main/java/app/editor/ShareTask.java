package app.editor;

import com.norriza.art.activities.EditPosterActivity;

import app.content.loader.RetryScheduler;

/**
 * Loads template id.a through a new RetryScheduler built from the renderer's activity. Results are
 * reported through ErrorToastCallback with the given finishOnError.
 */
public final class ShareTask implements Runnable {
    public final PosterRenderer renderer;
    public final nj.q_2 id;
    public final boolean flag;
    public final boolean finishOnError;

    public ShareTask(PosterRenderer renderer, nj.q_2 id, boolean flag, boolean finishOnError) {
        this.renderer = renderer;
        this.id = id;
        this.flag = flag;
        this.finishOnError = finishOnError;
    }

    @Override
    public final void run() {
        PosterRenderer posterRenderer = this.renderer;
        nj.q_2 id = this.id;
        EditPosterActivity editPosterActivity;
        RetryScheduler scheduler = new RetryScheduler(editPosterActivity = posterRenderer.activity, editPosterActivity.e);
        int templateId = id.a;
        ErrorToastCallback callback = new ErrorToastCallback(posterRenderer, finishOnError);
        scheduler.load(templateId, flag, callback);
    }
}

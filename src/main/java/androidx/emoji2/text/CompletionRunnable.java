package androidx.emoji2.text;

import app.editor.AutoCreateController;
import com.norriza.art.activities.PreviewTemplateActivity;

/**
 * The app's UI-thread step run when a background job has finished; kind picks the job. Kind 10:
 * every auto-create page has had its edits merged into the template, so the progress dialog goes
 * away and the template opens in the editor.
 */
public final class CompletionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CompletionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            AutoCreateController controller = (AutoCreateController) target;
            PreviewTemplateActivity activity = controller.activity;
            activity.dismissDialog();
            activity.useTemplate();
        }
    }
}

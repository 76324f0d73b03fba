package pages;

import app.editor.AutoCreateController;
import app.editor.PageLoadTask;
import kotlin.jvm.internal.Ref;

/**
 * The UI-thread step between two pages of a paged job; kind picks the job. Kind 1: one
 * auto-create page is done, so the merge moves on to the next page on a new thread, carrying the
 * same counter.
 */
public final class PageRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final Object counter;
    public final int kind;

    public PageRunnable(Object target, int index, Object counter, int kind) {
        this.target = target;
        this.index = index;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            AutoCreateController controller = (AutoCreateController) target;
            new Thread(new PageLoadTask(index + 1, controller, (Ref.IntRef) counter)).start();
        }
    }
}

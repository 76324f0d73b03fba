// Stand-in for WorkManager's androidx.work.impl.workers.ConstraintTrackingWorker as the copied completion
// (WorkerResultRunnable) sees it: its lock (b), constraints-unmet flag (c) and result future (d) are
// private in the served class.
package app.work;

import app.concurrent.ResultFuture;

public class ConstraintTrackingWorker {
    public final Object b = new Object();
    public volatile boolean c;
    public final Settable d = new Settable();

    /** SettableFuture: j sets the result, l takes it from another future. */
    public static final class Settable {
        public Object result;
        public ResultFuture source;

        public void j(Object value) {
            result = value;
        }

        public void l(ResultFuture future) {
            source = future;
            result = future.get();
        }
    }
}

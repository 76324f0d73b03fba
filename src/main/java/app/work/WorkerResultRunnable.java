/*
 * Runnable that works on a ConstraintTrackingWorker while synchronized on its b field. When c is
 * true it passes a new ListenableWorker.a_2.b_2 to d.j; otherwise it hands the stored future to
 * d.l.
 */
package app.work;


import app.concurrent.ResultFuture;

public final class WorkerResultRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture future;

    public WorkerResultRunnable(ConstraintTrackingWorker constraintTrackingWorker, ResultFuture future) {
        this.worker = constraintTrackingWorker;
        this.future = future;
    }

    // Completes the worker's future directly when its flag is set, otherwise from the given future
    @Override // java.lang.Runnable
    public final void run() {
        // The read of c and the call on d happen inside one block synchronized on b, so code that
        // also locks b sees them as a single step.
        synchronized (this.worker.b) {
            if (this.worker.c) {
                ConstraintTrackingWorker constraintTrackingWorker = this.worker;
                // A new result object is created on each run that takes this branch.
                ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
                constraintTrackingWorker.d.j(result);
            } else {
                this.worker.d.l(this.future);
            }
        }
    }
}

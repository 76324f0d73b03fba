// Stand-in for the ListenableFuture of a worker's result, as the copied WorkManager
// ConstraintTrackingWorker completion (app.work.WorkerResultRunnable) names it.
package app.concurrent;

public interface ResultFuture {

    /** The worker's result once it is there, else null. */
    Object get();
}

// Stand-in for WorkManager's androidx.work.ListenableWorker.Result under the renamed names the copied
// ConstraintTrackingWorker completion uses (a_2 = Result, a_2.b_2 = Result.Retry).
package app.work;

public final class ListenableWorker {

    private ListenableWorker() {
    }

    /** A worker's result. */
    public static class a_2 {

        /** Retry: the work is to be run again later. */
        public static final class b_2 extends a_2 {
        }
    }
}

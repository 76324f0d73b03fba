// Stands in for the datatransport runtime's SynchronizationGuard as its copied lambdas see it: a
// Listener is the critical section that runs under the guard.
package app.logging;

public interface LogSink {
    interface Listener {
        Object execute();
    }

    /** A critical section under its other name: reschedules the store's pending work. */
    interface Action {
        Object addAllItems();
    }
}

// Stands in for the datatransport runtime's WorkInitializer as its copied lambdas see it: on start it
// reschedules, under the store's guard, every transport that still has events waiting.
package work;

import java.util.concurrent.Executor;

import app.events.EventStore;
import app.logging.LogSink;

public class TaskWorker {
    /** Runs the start-up step off the caller's thread. */
    public final Executor executor;
    public final EventStore eventStore;
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler scheduler;
    /** The guard the reschedule runs under. */
    public final Guard queue;

    public TaskWorker(Executor executor, EventStore eventStore, com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler scheduler, Guard queue) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.queue = queue;
    }

    /** Runs a critical section under the store's lock and returns its result. */
    public interface Guard {
        Object enqueue(LogSink.Action action);
    }
}

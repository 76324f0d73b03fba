// Stand-in for the datatransport runtime's DefaultScheduler (its internals are not public), under the
// name the copied critical section uses: events go to eventStore, then workScheduler plans their upload.
package app.scheduling;

import app.events.EventRequest;
import app.events.EventStore;

public class EventScheduler {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    /** Plans an upload of a request's events (WorkScheduler); attempt counts the tries so far. */
    public interface WorkScheduler {
        void schedule(EventRequest request, int attempt);
    }
}

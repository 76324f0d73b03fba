// Stand-in for the datatransport runtime's DefaultScheduler (its internals are not public), under the
// name the copied critical section uses: events go to eventStore, then workScheduler plans their upload.
package app.scheduling;

import app.events.EventStore;

public class EventScheduler {
    public final EventStore eventStore;
    public final com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler workScheduler;

    public EventScheduler(EventStore eventStore, com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}

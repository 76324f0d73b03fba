// Stands in for the datatransport runtime's Uploader as its copied lambdas see it: it reads the events
// waiting in its event store.
package app.uploads;

import app.events.EventStore;

public final class ReviewController {
    public final EventStore eventStore;

    public ReviewController(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}

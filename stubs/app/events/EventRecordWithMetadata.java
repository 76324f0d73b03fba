// Stands in for the datatransport runtime's PersistedEvent as its copied lambdas see it: a stored
// event with its row id and the transport it waits for.
package app.events;

public final class EventRecordWithMetadata {
    public final long id;
    public final EventRequest request;
    public final EventDelivery event;

    public EventRecordWithMetadata(long id, EventRequest request, EventDelivery event) {
        this.id = id;
        this.request = request;
        this.event = event;
    }
}

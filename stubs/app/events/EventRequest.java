// Stands in for the datatransport runtime's TransportContext as its copied lambdas see it: the backend
// and priority a batch of events goes to.
package app.events;

public final class EventRequest {
    public final String backendName;
    public final int priority;

    public EventRequest(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}

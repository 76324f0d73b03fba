// Stand-in for the datatransport runtime's Uploader (its internals are not public), under the name the
// copied lambda uses: store is the event store it uploads from.
package scheduling;

import app.events.EventStore;

public final class Uploader {
    public final EventStore store;

    public Uploader(EventStore store) {
        this.store = store;
    }
}

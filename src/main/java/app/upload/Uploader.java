package app.upload;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Uploads stored transport events; after a successful batch the events are marked as sent in
 * the event store.
 */
public final class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}

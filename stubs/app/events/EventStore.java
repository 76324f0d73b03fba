// Stands in for the datatransport runtime's SQLiteEventStore as its copied lambdas see it (the served
// class keeps these members private): events waiting to be uploaded, kept per transport context.
package app.events;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.encoding.Encoding;

public class EventStore {
    /** A step run against the store's database or one of its cursors. */
    public interface EventStoreCallback {
        Object apply(Object value);
    }

    /** The encoding an event is stored with when it names none. */
    public static final Encoding ENCODING = new Encoding("proto");

    private final Map<EventRequest, List<Object>> pending = new HashMap<>();

    /** Runs step on the cursor and closes it afterwards, whether the step returned or threw. */
    public static Object withCursor(Cursor cursor, EventStoreCallback step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public synchronized void persist(EventRequest request, Object event) {
        List<Object> events = pending.get(request);
        if (events == null) {
            events = new ArrayList<>();
            pending.put(request, events);
        }
        events.add(event);
    }

    /** The events waiting for request, oldest first. */
    public synchronized Iterable<Object> loadEvents(EventRequest request) {
        List<Object> events = pending.get(request);
        return events == null ? new ArrayList<>() : new ArrayList<>(events);
    }

    public synchronized Iterable<EventRequest> loadActiveRequests() {
        return new ArrayList<>(pending.keySet());
    }
}

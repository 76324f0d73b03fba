// Stands in for the datatransport runtime's SQLiteEventStore as its copied lambdas see it (the served
// class keeps these members private): events waiting to be uploaded, kept per transport context.
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.datatransport.Encoding;

public class EventStore {
    /** The clock the store stamps upload times with. */
    public com.google.android.datatransport.runtime.time.Clock clock = new com.google.android.datatransport.runtime.time.WallTimeClock();

    /** A step run against the store's database or one of its cursors. */
    public interface EventStoreCallback {
        Object apply(Object value);
    }

    /** The encoding an event is stored with when it names none. */
    public static final Encoding ENCODING = Encoding.of("proto");

    private final Map<com.google.android.datatransport.runtime.TransportContext, List<Object>> pending = new HashMap<>();

    /** The same encoding under the name other copied lambdas use. */
    public static final Encoding DEFAULT_ENCODING = ENCODING;

    private SQLiteDatabase database;

    /** Runs step on the cursor and closes it; the name other copied lambdas use for withCursor. */
    public static Object tryWithCursor(Cursor cursor, EventStoreCallback step) {
        return withCursor(cursor, step);
    }

    /**
     * The store's database, made in memory on first use with the runtime's events and payload
     * tables.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1, num_attempts INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
        }
        return database;
    }

    /** The store's database under the name other copied lambdas use. */
    public SQLiteDatabase getDb() {
        return getDatabase();
    }

    /**
     * Row id of the request's transport context in db, or null when the database keeps no such
     * context (or no context table at all).
     */
    public static Long getContextId(SQLiteDatabase db, com.google.android.datatransport.runtime.TransportContext request) {
        Cursor tables = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'transport_contexts'", null);
        try {
            if (!tables.moveToNext()) {
                return null;
            }
        } finally {
            tables.close();
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{request.getBackendName(), String.valueOf(com.google.android.datatransport.runtime.util.PriorityMapping.toInt(request.getPriority()))}, null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** Runs step on the cursor and closes it afterwards, whether the step returned or threw. */
    public static Object withCursor(Cursor cursor, EventStoreCallback step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public synchronized void persist(com.google.android.datatransport.runtime.TransportContext request, Object event) {
        List<Object> events = pending.get(request);
        if (events == null) {
            events = new ArrayList<>();
            pending.put(request, events);
        }
        events.add(event);
    }

    /** The events waiting for request, oldest first. */
    /** The events stored for a request (the name the Uploader lambda uses). */
    public synchronized Iterable<Object> queryEvents(com.google.android.datatransport.runtime.TransportContext request) {
        return loadEvents(request);
    }

    public synchronized Iterable<Object> loadEvents(com.google.android.datatransport.runtime.TransportContext request) {
        List<Object> events = pending.get(request);
        return events == null ? new ArrayList<>() : new ArrayList<>(events);
    }

    public synchronized Iterable<com.google.android.datatransport.runtime.TransportContext> loadActiveRequests() {
        return new ArrayList<>(pending.keySet());
    }

    private final Map<String, Long> droppedCounts = new HashMap<>();

    /**
     * Counts events dropped from the store, per log source and reason, for the client metrics.
     * eventId names the dropped row; it is not needed for the count.
     */
    public synchronized void recordDroppedEvent(long eventId, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        String key = logSource + "/" + reason.name();
        Long count = droppedCounts.get(key);
        droppedCounts.put(key, count == null ? 1L : count + 1L);
    }

    /** How many events of logSource were recorded as dropped for reason. */
    public synchronized long getDroppedCount(String logSource, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason) {
        Long count = droppedCounts.get(logSource + "/" + reason.name());
        return count == null ? 0L : count;
    }

    /** One metadata row of a stored event: a key and its value. */
    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}

/*
 * Packs an owner, two captured objects and a kind so one object can serve as a database callback,
 * a player-event listener or a result callback. apply either runs a maintenance pass over the
 * event store (kind 4) or turns cursor rows into PersistedEvent entries appended to a caller's
 * list. onEvent forwards player events to a PlayerCallback. onResult starts a second attempt
 * through ThreadUtils, backed by TinyPrefs, when the first one fails. Which casts of owner, first
 * and second are valid depends on the method and kind, so creators must pair them.
 */
package app.callback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norriza.art.CraftyApp;

import threading.ThreadCallback;
import threading.ThreadUtils;
import app.editor.listeners.DispatchCallback;
import app.events.Listenable;
import media.PayloadReader;
import app.access.TinyPrefs;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import app.events.EventStore;
import com.google.android.datatransport.Encoding;

import java.util.HashMap;
import java.util.List;

public final class CallbackWrapper implements Listenable.Listener, ThreadCallback, EventStore.EventStoreCallback {

    // Selects which of the captured actions this instance runs.
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public CallbackWrapper(Object owner, Object first, Object second, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        // Kind 4 receives the open database. It runs the statement in first, reads rows from the
        // query in second through the store's DispatchCallback, then purges events with 16 or more
        // attempts; because the purge runs last, the query still sees rows that are about to be
        // deleted.
        switch(this.kind) {
        case 4: {
            EventStore eventStore = (EventStore)this.owner;
            String statement = (String)this.first;
            String query = (String)this.second;
            SQLiteDatabase database = (SQLiteDatabase)input;
            database.compileStatement(statement).execute();
            EventStore.tryWithCursor(database.rawQuery(query, null), new DispatchCallback(eventStore, 6));
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            return null;
        }
        // Any other kind maps each row to a PersistedEvent tied to the TransportContext in second
        // and appends it to the list in first. Expected columns: 0 id, 1 transport name, 2 event
        // millis, 3 uptime millis, 4 encoding name, 5 inline bytes, 6 optional code, 7 inline
        // flag.
        default: {
            EventStore eventStore = (EventStore)this.owner;
            List list = (List)this.first;
            TransportContext eventRequest = (TransportContext)this.second;
            Cursor cursor = (Cursor)input;
            while(cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Column 7 marks a payload stored inline in the events row.
                boolean inline = cursor.getInt(7) != 0;
                EventInternal.Builder builder = EventInternal.builder();
                String transportName = cursor.getString(1);
                // A null transport name aborts the whole read with NullPointerException; rows
                // already appended stay in the list.
                if(transportName == null) {
                    throw new NullPointerException("Null transportName");
                }
                builder.setTransportName(transportName);
                builder.setEventMillis(cursor.getLong(2));
                builder.setUptimeMillis(cursor.getLong(3));
                if(inline) {
                    String encodingName = cursor.getString(4);
                    // A null encoding name falls back to EventStore.DEFAULT_ENCODING, here and in
                    // the non-inline branch.
                    builder.setEncodedPayload(new EncodedPayload((encodingName == null ? EventStore.DEFAULT_ENCODING : Encoding.of(encodingName)), cursor.getBlob(5)));
                }
                else {
                    String encodingName = cursor.getString(4);
                    Encoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : Encoding.of(encodingName);
                    SQLiteDatabase payloadDatabase = eventStore.getDatabase();
                    // Non-inline payloads are read from event_payloads for this event id in
                    // sequence_num order, and PayloadReader builds the byte array from that
                    // cursor.
                    Cursor payloadCursor = payloadDatabase.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                    builder.setEncodedPayload(new EncodedPayload(encoding, ((byte[])EventStore.tryWithCursor(payloadCursor, new PayloadReader(17)))));
                }
                // Column 6 may be NULL; the code is set only when a value is present and is
                // otherwise left unset.
                if(!cursor.isNull(6)) {
                    builder.setCode(cursor.getInt(6));
                }
                EventInternal delivery = builder.build();
                PersistedEvent record = PersistedEvent.create(eventId, eventRequest, delivery);
                list.add(record);
            }
            return null;
        }
        }
    }

    @Override
    public final void onEvent(Object listener) {
        switch(this.kind) {
        // Kind 0 sends a video codec error followed by a stop; any other kind sends a position
        // discontinuity.
        case 0: {
            PlayerCallback callback = (PlayerCallback)listener;
            callback.onVideoCodecError();
            callback.onStop();
            return;
        }
        default: {
            ((PlayerCallback)listener).onPositionDiscontinuity();
        }
        }
    }

    @Override
    public final void onResult(boolean success) {
        CraftyApp app = (CraftyApp)this.owner;
        String key = (String)this.first;
        CraftyApp.Callback callback = (CraftyApp.Callback)this.second;
        // On failure the app lazily creates its TinyPrefs store, then replaces adConfig with a new
        // ThreadUtils that carries a kind 2 wrapper around the same key and callback. The callback
        // is not called here; it is handed on through the new wrapper.
        if(!success) {
            if(app.dataStore == null) {
                app.dataStore = new TinyPrefs(app);
            }
            TinyPrefs dataStore = app.dataStore;
            CallbackWrapper nextCallback = new CallbackWrapper(app, key, callback, 2);
            app.adConfig = new ThreadUtils(app, dataStore, key, nextCallback);
            return;
        }
        callback.onComplete();
    }
}

// Stands in for a cursor step of the datatransport runtime's SQLiteEventStore as its copied lambdas see
// it; kind 15 is hasPendingEventsFor's step: whether the query found a row.
package app.media;

import android.database.Cursor;

import app.events.EventStore;

public final class CursorMapper implements EventStore.EventStoreCallback {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Boolean.valueOf(((Cursor) value).moveToNext());
    }
}

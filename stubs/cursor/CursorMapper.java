// Stands in for the datatransport runtime's cursor step of loadClientMetrics as its copied lambdas
// see it: each row (log source, reason, dropped count) is grouped by log source into args and added
// to the builder, which then builds the batch.
package cursor;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.events.EventStore;
import batch.EventBatch;

public final class CursorMapper implements EventStore.EventStoreCallback {
    public final Object store;
    public final Map args;
    public final EventBatch.Builder builder;
    public final int kind;

    public CursorMapper(Object store, Map args, EventBatch.Builder builder, int kind) {
        this.store = store;
        this.args = args;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reason = cursor.getInt(1);
            long count = cursor.getLong(2);
            List<Object> list = (List<Object>) args.get(logSource);
            if (list == null) {
                list = new ArrayList<>();
                args.put(logSource, list);
            }
            list.add(new EventBatch.Dropped(logSource, reason, count));
            builder.addDropped(logSource, reason, count);
        }
        return builder.build();
    }
}

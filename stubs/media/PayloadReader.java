// Stands in for one of the datatransport runtime's SQLiteEventStore lambdas (merged under a kind):
// kind 17 reads an event's payload rows, in order, into one byte array.
package media;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.events.EventStore;

public final class PayloadReader implements EventStore.EventStoreCallback {
    public final int kind;

    public PayloadReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        List<byte[]> chunks = new ArrayList<>();
        int total = 0;
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            chunks.add(chunk);
            total += chunk.length;
        }
        byte[] bytes = new byte[total];
        int offset = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, bytes, offset, chunk.length);
            offset += chunk.length;
        }
        return bytes;
    }
}

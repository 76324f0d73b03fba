package app.functions;

import android.database.Cursor;
import android.util.Pair;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A store step chosen by kind. Kind 19 reads event metadata rows (event id, name, value) from the
 * cursor into the target map, one set of entries per event id; ids without rows get no key.
 * Each entry is a Pair of the row's name (first) and value (second). This is a copy of a step of
 * SQLiteEventStore.loadBatch(), which app.callback.CallbackDispatcher now calls instead.
 */
public final class FunctionDispatcher implements java.util.function.Function {
    public final Object target;
    public final int kind;

    public FunctionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Map<Long, Set<Pair<String, String>>> map = (Map<Long, Set<Pair<String, String>>>) target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<Pair<String, String>> entries = map.get(id);
            if (entries == null) {
                entries = new HashSet<>();
                map.put(id, entries);
            }
            entries.add(new Pair<>(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

package app.functions;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A store step chosen by kind. Kind 19 reads event metadata rows (event id, name, value) from the
 * cursor into the target map, one set of entries per event id; ids without rows get no key.
 */
public final class FunctionDispatcher implements yc.k_2.a_2 {
    public final Object target;
    public final int kind;

    public FunctionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Map<Long, Set<yc.k_2.b_2>> map = (Map<Long, Set<yc.k_2.b_2>>) target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<yc.k_2.b_2> entries = map.get(id);
            if (entries == null) {
                entries = new HashSet<>();
                map.put(id, entries);
            }
            entries.add(new yc.k_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

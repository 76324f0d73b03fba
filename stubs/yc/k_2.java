// Stand-in for datatransport's SQLiteEventStore (renamed yc.k_2), whose database, config and
// helpers the library keeps package-private; only what the copied branches call.
package yc;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public abstract class k_2 {

    /** Encoding of events stored without a recorded encoding. */
    public static final com.google.android.datatransport.Encoding f = com.google.android.datatransport.Encoding.of("proto");

    /** Size limits of the store. */
    public final e_2 d;

    protected k_2(e_2 config) {
        this.d = config;
    }

    /** The store's open database. */
    public abstract SQLiteDatabase n();

    /** Counts count events of the log source as dropped for the reason. */
    public abstract void g(long count, LogEventDropped.Reason reason, String logSource);

    /** Row id of the stored transport context, or null when it has no row yet. */
    public static Long w(SQLiteDatabase db, com.google.android.datatransport.runtime.TransportContext context) {
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        args.add(context.getBackendName());
        args.add(String.valueOf(PriorityMapping.toInt(context.getPriority())));
        if (context.getExtras() != null) {
            where.append(" and extras = ?");
            args.add(android.util.Base64.encodeToString(context.getExtras(), 0));
        } else {
            where.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, where.toString(),
                args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** A step run with the store's database or a cursor. */
    public interface a_2 {
        Object apply(Object obj);
    }

    /** Up to limit stored events of the transport context, in the order the store keeps them. */
    public abstract java.util.ArrayList z(SQLiteDatabase db, com.google.android.datatransport.runtime.TransportContext context, int limit);

    /** Runs fn on the cursor and closes the cursor afterwards, returning fn's result. */
    public static Object D(Cursor cursor, a_2 fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** One metadata entry of a stored event: a is its name, b its value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof b_2)) {
                return false;
            }
            b_2 entry = (b_2) other;
            return java.util.Objects.equals(a, entry.a) && java.util.Objects.equals(b, entry.b);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(a, b);
        }
    }
}

/*
 * Pooled query object that stores SQL text and bind arguments in 1-based parallel arrays and binds
 * them into a SupportSQLiteProgram. obtain reuses the smallest pooled query whose capacity is at
 * least the requested argument count, or else allocates one. release returns a query to a shared
 * pool keyed by capacity and trims the pool when it grows too large. Each bind method records a
 * type code in bindTypes plus the value in the matching array. bindTo replays those codes for
 * positions 1 through argCount.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SqlQuery implements SupportSQLiteQuery, Closeable
{
    /**
     * Keyed by capacity, so it holds at most one query per capacity; all access is synchronized on
     * this map.
     */
    public static final TreeMap<Integer, SqlQuery> pool = new TreeMap();
    public final int capacity;
    public final int[] bindTypes;
    public final double[] doubleArgs;
    public final long[] longArgs;
    public volatile String sql;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public int argCount;
    
    public SqlQuery(final int capacity) {
        this.capacity = capacity;
        // One extra slot because bind positions start at 1; slot 0 is never used. A capacity of 3
        // gives arrays of length 4, indexed 1 to 3.
        final int n = capacity + 1;
        this.bindTypes = new int[n];
        this.longArgs = new long[n];
        this.doubleArgs = new double[n];
        this.stringArgs = new String[n];
        this.blobArgs = new byte[n][];
    }
    
    public static SqlQuery obtain(final int n, final String sql) {
        final TreeMap<Integer, SqlQuery> pool = SqlQuery.pool;
        synchronized (pool) {
            // ceilingEntry returns the smallest capacity that is not below n. With pooled
            // capacities 4 and 10, obtain(6) takes the capacity-10 query, and obtain(12) finds
            // none and allocates.
            final Map.Entry<Integer, SqlQuery> ceilingEntry = pool.ceilingEntry(n);
            if (ceilingEntry != null) {
                pool.remove(ceilingEntry.getKey());
                final SqlQuery value = ceilingEntry.getValue();
                value.sql = sql;
                // argCount can be smaller than capacity on a reused query; bindTo stops at
                // argCount, so extra slots are ignored.
                value.argCount = n;
                return value;
            }
            final SqlQuery sqlQuery = new SqlQuery(n);
            sqlQuery.sql = sql;
            sqlQuery.argCount = n;
            return sqlQuery;
        }
    }
    
    @Override
    public final void close() {
    }
    
    @Override
    public final void bindTo(final SupportSQLiteProgram program) {
        // Runs from 1 up to and including argCount to match the 1-based slot layout.
        for (int i = 1; i <= this.argCount; ++i) {
            // Codes come from the bind methods: 1 null, 2 long, 4 string. Codes 3 and 5 read the
            // double and blob arrays. A slot left at 0 matches no case and is not bound.
            switch (this.bindTypes[i]) {
                case 3: {
                    program.bindDouble(i, this.doubleArgs[i]);
                    break;
                }
                case 4: {
                    program.bindString(i, this.stringArgs[i]);
                    break;
                }
                case 5: {
                    program.bindBlob(i, this.blobArgs[i]);
                    break;
                }
                case 2: {
                    program.bindLong(i, this.longArgs[i]);
                    break;
                }
                case 1: {
                    program.bindNull(i);
                    break;
                }
            }
        }
    }
    
    @Override
    public final String getSql() {
        return this.sql;
    }
    
    public final void bindLong(final int n, final long n2) {
        // Writes the type code and the value in the same slot, so bindTo reads the array that
        // matches the code.
        this.bindTypes[n] = 2;
        this.longArgs[n] = n2;
    }
    
    public final void bindNull(final int n) {
        this.bindTypes[n] = 1;
    }
    
    public final void bindString(final int n, final String s) {
        this.bindTypes[n] = 4;
        this.stringArgs[n] = s;
    }
    
    public final void release() {
        final TreeMap<Integer, SqlQuery> pool = SqlQuery.pool;
        synchronized (pool) {
            // put replaces any pooled query with the same capacity, so that earlier instance drops
            // out of the pool.
            pool.put(this.capacity, this);
            // When the pool grows past 15 entries, drop the largest ones until 10 remain
            if (pool.size() > 15) {
                // Trims from the largest capacity down. With 16 entries, 6 are removed, leaving
                // the 10 smallest.
                int size = pool.size() - 10;
                final Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                while (size > 0) {
                    // next() must come before remove() on this iterator; the loop runs exactly
                    // size times.
                    iterator.next();
                    iterator.remove();
                    --size;
                }
            }
        }
    }

    @Override
    public final int getArgCount() {
        return this.argCount;
    }
}

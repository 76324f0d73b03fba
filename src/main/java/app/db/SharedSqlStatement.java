/*
 * Base class for a single reusable compiled SQL statement. A subclass supplies the SQL text
 * through createQuery. acquire returns the cached statement to one caller at a time, and release
 * frees it. A caller that arrives while the statement is in use gets a freshly compiled statement
 * instead. Both paths require a background thread and an open database.
 */
package app.db;

import app.sqliteimpl.SqlDatabaseWrapper;
import app.sqliteimpl.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSqlStatement
{
    /**
     * Volatile so a statement compiled on one thread is seen by threads that later win the inUse
     * flag.
     */
    public volatile SqlStatement statement;
    /**
     * True while one caller holds the cached statement; the compareAndSet in acquire lets only one
     * caller through.
     */
    public final AtomicBoolean inUse;
    public final SqlDatabase database;
    
    public SharedSqlStatement(final SqlDatabase database) {
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }
    
    // Hands out the cached statement when it is free; otherwise compiles a fresh one
    public final SqlStatement acquire() {
        this.database.assertNotMainThread();
        // Only the caller that switches the flag from false to true gets the cached statement;
        // every other caller falls through to the uncached path.
        if (this.inUse.compareAndSet(false, true)) {
            // Compiled lazily on first acquire, then reused for every later holder.
            if (this.statement == null) {
                final String createQuery = this.createQuery();
                final SqlDatabase database = this.database;
                database.assertNotMainThread();
                database.assertOpen();
                final SqlDatabaseWrapper readableDatabase = (SqlDatabaseWrapper)database.openHelper.getWritableDatabase();
                this.statement = new SqlStatement(readableDatabase.delegate.compileStatement(createQuery));
            }
            return this.statement;
        }
        // The cached statement is busy, so this compiles a separate statement from the same query
        // that nobody else will receive.
        final String createQuery2 = this.createQuery();
        final SqlDatabase database2 = this.database;
        database2.assertNotMainThread();
        database2.assertOpen();
        final SqlDatabaseWrapper readableDatabase2 = (SqlDatabaseWrapper)database2.openHelper.getWritableDatabase();
        return new SqlStatement(readableDatabase2.delegate.compileStatement(createQuery2));
    }

    public abstract String createQuery();
    
    public final void release(final SqlStatement statement) {
        // Only the cached instance frees the flag; releasing a freshly compiled statement leaves
        // inUse as it was.
        if (statement == this.statement) {
            this.inUse.set(false);
        }
    }
}

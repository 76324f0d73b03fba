// Stands in for androidx.room.RoomDatabase (room-runtime), whose open-helper field and checks the
// served jar keeps private or names differently.
package app.db;

import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A database reached through its open helper; statements may not be compiled on the main thread.
 */
public abstract class SqlDatabase {
    public SupportSQLiteOpenHelper openHelper;
    /** Set while a transaction started from a suspending (coroutine) call is running. */
    public boolean inSuspendingTransaction;

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Refuses access from another context while a suspending transaction holds the database. */
    public void assertOpen() {
        if (inSuspendingTransaction && !openHelper.getWritableDatabase().inTransaction()) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }
}

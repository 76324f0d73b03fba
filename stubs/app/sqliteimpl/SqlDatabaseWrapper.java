// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (sqlite-framework), whose
// delegate field the served jar keeps private.
package app.sqliteimpl;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A SupportSQLiteDatabase over a platform SQLiteDatabase, which stays reachable as delegate.
 */
public abstract class SqlDatabaseWrapper implements SupportSQLiteDatabase {
    public final SQLiteDatabase delegate;

    public SqlDatabaseWrapper(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}

// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (sqlite-framework).
package app.sqliteimpl;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled platform statement; runs it and binds its arguments.
 */
public final class SqlStatement {
    public final SQLiteStatement delegate;

    public SqlStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void execute() {
        delegate.execute();
    }

    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }

    public long executeInsert() {
        return delegate.executeInsert();
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    public void bindNull(int index) {
        delegate.bindNull(index);
    }
}

package app.db;

import app.sqlite.Database;
import app.sqlite.OpenHelper;

import java.io.File;
import java.io.IOException;

/**
 * Open helper that creates its database lazily, on the first getWritableDatabase call.
 */
public final class DatabaseOpenHelper implements OpenHelper
{
    public boolean created;
    public DatabaseConfig database;

    
    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }
    
    @Override
    public final synchronized Database getWritableDatabase() {
        // created is set only after createDatabase returns, so a throw leaves it false and the
        // next call tries again.
        if (!this.created) {
            (this).createDatabase();
            (this).created = true;
        }
        throw null;
    }
    
    @Override
    public final void setWriteAheadLoggingEnabled(final boolean b) {
        throw null;
    }
    
    public final void copyFromFile(final File file) throws IOException {
        throw new IllegalStateException("copyFromAssetPath and " + "copyFromFile" + " == null!");
    }

    public final void createDatabase() {
        throw null;
    }
}

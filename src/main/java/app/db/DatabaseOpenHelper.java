/*
 * SupportSQLiteOpenHelper implementation in which readable access goes through the writable path.
 * The first getWritableDatabase call runs createDatabase under the object lock and then sets
 * created.
 */
package app.db;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

public final class DatabaseOpenHelper implements SupportSQLiteOpenHelper
{
    public boolean created;
    public DatabaseConfiguration database;

    
    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }
    
    @Override
    public final synchronized SupportSQLiteDatabase getWritableDatabase() {
        // created is set only after createDatabase returns, so if creation throws, the flag stays
        // false and the next call tries again.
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

    @Override
    public final synchronized SupportSQLiteDatabase getReadableDatabase() {
        // Both methods are synchronized on this helper, so readers and writers share one
        // first-time creation step.
        return getWritableDatabase();
    }
}

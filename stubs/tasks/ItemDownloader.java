// Stand-in for appcompat's package-private search-suggestions cursor adapter, under the name the
// project's copied cursor filter uses; only the members that filter calls.
package tasks;

import android.database.Cursor;

public abstract class ItemDownloader {

    /** The string in column col of the cursor's current row, or null when the column is absent or unreadable. */
    public static String getColumnString(Cursor cursor, int col) {
        if (col == -1) {
            return null;
        }
        try {
            return cursor.getString(col);
        } catch (Exception e) {
            return null;
        }
    }

    /** Replaces the adapter's cursor with the filtered one. */
    public abstract void changeCursor(Cursor cursor);
}

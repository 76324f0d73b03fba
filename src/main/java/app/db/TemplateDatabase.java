package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import app.access.AppPrefs;
import app.model.TemplateDesign;

/**
 * The user's saved designs (drafts): one TEMPLATES row each, with the design itself as JSON in
 * "data" and its thumbnail file path in "thumb".
 */
public final class TemplateDatabase extends SQLiteOpenHelper {

    public TemplateDatabase(Context context) {
        super(context, "templates.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TEMPLATES (id INTEGER PRIMARY KEY AUTOINCREMENT, string_id TEXT, "
                + "name TEXT, width INTEGER, height INTEGER, thumb TEXT, data TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes the design into the row of the given id, or into a new row when id is 0 or has no
     * row. Returns the row's id.
     */
    public final int insertTemplate(int id, String stringId, String name, int width, int height, String thumb, String data) {
        ContentValues values = new ContentValues();
        values.put("string_id", stringId);
        values.put("name", name);
        values.put("width", width);
        values.put("height", height);
        values.put("thumb", thumb);
        values.put("data", data);
        SQLiteDatabase db = getWritableDatabase();
        if (id > 0 && db.update("TEMPLATES", values, "id=?", new String[]{String.valueOf(id)}) > 0) {
            return id;
        }
        return (int) db.insert("TEMPLATES", null, values);
    }

    /**
     * The saved design of the given row, or null when there is none.
     */
    public final TemplateDesign getTemplate(AppPrefs prefs, int id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM TEMPLATES WHERE id=?",
                new String[]{String.valueOf(id)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Gson().fromJson(cursor.getString(0), TemplateDesign.class);
        } finally {
            cursor.close();
        }
    }
}

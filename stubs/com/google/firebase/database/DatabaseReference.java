// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served).
// The whole tree is read from a JSON file: the system property "firebase.database.file", or
// stubs/firebase-database.json under the working directory.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    public static final String FILE_PROPERTY = "firebase.database.file";
    public static final String DEFAULT_FILE = "stubs/firebase-database.json";

    DatabaseReference() {
    }

    /** Reads the tree once and hands it to the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        final File file = new File(System.getProperty(FILE_PROPERTY, DEFAULT_FILE));
        final JsonElement root;
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Cannot read " + file.getPath() + ": " + e.getMessage());
            handler.post(() -> listener.onCancelled(error));
            return;
        }
        final DataSnapshot snapshot = new DataSnapshot(null, root);
        handler.post(() -> listener.onDataChange(snapshot));
    }
}

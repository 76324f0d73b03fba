/*
 * Receives the paths an export saved; SaveResultNotifier calls it only with a non-empty list.
 */
package app.export;

import java.util.ArrayList;

public interface SaveCallback {
    void onSaved(ArrayList<String> paths);
}

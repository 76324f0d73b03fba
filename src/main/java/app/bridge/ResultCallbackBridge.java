package app.bridge;

import app.results.ActivityResultHelper;

/**
 * An ActivityResultHelper callback that is handed the raw result value.
 */
public interface ResultCallbackBridge extends ActivityResultHelper.Callback {
    void deliver(Object value);
}

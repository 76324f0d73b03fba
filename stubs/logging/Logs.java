// Stands in for the datatransport runtime's logging helpers as the copied CCT backend lambda calls
// them (the served Logging class keeps its tag helper private): a tag per component, error and
// formatted debug lines.
package logging;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    /** The log tag for a component, e.g. "TRuntime.CctTransportBackend". */
    public static String getTag(String component) {
        return "TRuntime." + component;
    }

    public static void error(String component, String message, Throwable error) {
        String tag = getTag(component);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    /** Logs format filled with value, at debug level. */
    public static void debug(Object value, String component, String format) {
        String tag = getTag(component);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }
}

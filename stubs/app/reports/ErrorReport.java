// Stands in for com.facebook.internal.instrument.errorreport.ErrorReportData (Facebook Android SDK), whose
// fields the served jar keeps private.
package app.reports;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One error report of the Facebook SDK instrumentation: the message, the time it was made (seconds)
 * and the file it is kept in, "error_log_<timestamp>.json".
 */
public final class ErrorReport {
    public final String message;
    public final Long timestamp;
    public final String fileName;
    /** The same file name, under the name the upload callback reads. */
    public final String file;

    public ErrorReport(String message) {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.message = message;
        this.fileName = "error_log_" + this.timestamp + ".json";
        this.file = this.fileName;
    }

    /** The report as JSON text: {"timestamp": .., "error_message": ..}; null if it cannot be built. */
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            if (timestamp != null) {
                object.put("timestamp", timestamp);
            }
            object.put("error_message", message);
        } catch (JSONException e) {
            return null;
        }
        return object.toString();
    }
}

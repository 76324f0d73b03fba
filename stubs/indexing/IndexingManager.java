// Stands in for facebook-core's CodelessManager state, which the SDK keeps private; only the
// members the project's copied session check reads and writes (app.tasks.TaskRunnable 15).
package indexing;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IndexingManager {
    public static final AtomicBoolean indexingEnabled = new AtomicBoolean(false);
    public static volatile String currentSession;
    public static ViewScanner viewScanner;
    public static volatile boolean checking;

    private IndexingManager() {
    }

    /** The id of this indexing session, made once and kept until the session is dropped. */
    public static synchronized String getDeviceSessionId() {
        if (currentSession == null) {
            currentSession = UUID.randomUUID().toString();
        }
        return currentSession;
    }
}

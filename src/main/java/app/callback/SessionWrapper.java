/*
 * Wraps an optional SessionId: below API 31 the no-argument constructor gives a wrapper whose
 * SessionId is null, and from API 31 a LogSessionId is wrapped in a SessionId.
 */
package app.callback;

import android.media.metrics.LogSessionId;

import app.util.Objects2;
import app.util.Preconditions;

public final class SessionWrapper {

    public final SessionId wrapper;

    static {
        // The static block reaches the no-argument constructor only below API 31, the only levels
        // its checkState accepts.
        if (Objects2.SDK_INT < 31) {
            new SessionWrapper();
        } else {
            int marker = SessionId.defaultValue;
        }
    }

    public SessionWrapper() {
        Preconditions.checkState(Objects2.SDK_INT < 31);
        this.wrapper = null;
    }

    public SessionWrapper(LogSessionId logSessionId) {
        // Delegates so the LogSessionId is always held inside a SessionId, never directly.
        this(new SessionId(logSessionId));
    }

    public SessionWrapper(SessionId sessionId) {
        this.wrapper = sessionId;
    }

    public static final class SessionId {
        public static final int defaultValue;

        public final LogSessionId logSessionId;

        static {
            defaultValue = 0;
            LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionId(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }
}

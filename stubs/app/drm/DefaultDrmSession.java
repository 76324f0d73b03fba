// Stands in for media3's DefaultDrmSessionManager as the merged dispatcher app.dispatch2.TaskRunnable
// (case 1) sees it: the preparation count, the playback looper, the preacquired session references,
// and the session acquisition a concrete manager performs.
package app.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

import java.util.HashSet;
import java.util.Set;

public abstract class DefaultDrmSession {
    /** How many times the manager has been prepared and not yet released; 0 means released. */
    public int state;
    /** The playback thread's looper, set when the player hands it over. */
    public Looper looper;
    /** Sessions acquired ahead of use. */
    public final Set<PendingAcquisition> pending = new HashSet<>();

    /** Acquires a session for format on looper; events go to eventListener. */
    public abstract DrmSession createSession(Looper looper, DrmSessionEvents.EventListener eventListener, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying);

    /** A session acquired ahead of use for one listener. */
    public static final class PendingAcquisition {
        public final DefaultDrmSession owner;
        public final DrmSessionEvents.EventListener mode;
        public DrmSession session;
        public boolean released;

        public PendingAcquisition(DefaultDrmSession owner, DrmSessionEvents.EventListener eventListener) {
            this.owner = owner;
            this.mode = eventListener;
        }
    }
}

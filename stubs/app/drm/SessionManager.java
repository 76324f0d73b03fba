// Stands in for media3's DefaultDrmSessionManager as the copied DRM code sees it (ExoPlayer 2.19.1
// keeps these members private): its settings, its open sessions and its preacquired references.
package app.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import policy.ErrorPolicy;

public final class SessionManager {
    public final UUID uuid;
    public final ExoMediaDrm.Provider exoMediaDrmProvider;
    public final SelectionAdapter callback;
    public final HashMap keyRequestParameters;
    public final boolean multiSession;
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final ErrorPolicy loadErrorHandlingPolicy;
    public final long sessionKeepaliveMs;

    /** Sessions open now. */
    public final List<DrmSession> sessions = new ArrayList<>();
    /** Sessions acquired ahead of use, released through their reference. */
    public final List<SessionReference> references = new ArrayList<>();
    /** 0 plays back; other modes query, download or release keys. Set only while no session is open. */
    public int mode;
    public byte[] keySetId;

    public SessionManager(UUID uuid, ExoMediaDrm.Provider exoMediaDrmProvider, SelectionAdapter callback, HashMap keyRequestParameters, boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys, ErrorPolicy loadErrorHandlingPolicy, long sessionKeepaliveMs) {
        this.uuid = uuid;
        this.exoMediaDrmProvider = exoMediaDrmProvider;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = useDrmSessionsForClearContentTrackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.sessionKeepaliveMs = sessionKeepaliveMs;
    }

    /** A session acquired ahead of use, with the listener it was acquired for. */
    public static final class SessionReference {
        public final SessionManager manager;
        public final DrmSessionEvents.EventListener eventListener;
        public DrmSession session;
        public boolean released;

        public SessionReference(SessionManager manager, DrmSessionEvents.EventListener eventListener) {
            this.manager = manager;
            this.eventListener = eventListener;
        }
    }
}

// Stand-in for the Facebook SDK's app session record (com.facebook.appevents.internal.SessionInfo).
package session;

public final class SessionInfo {

    public final Long startTime;

    public Long lastEventTime;

    public int interruptionCount;

    public SessionInfo(Long startTime, Long lastEventTime) {
        this.startTime = startTime;
        this.lastEventTime = lastEventTime;
    }

    /** The same session as the SDK's own record. */
    public com.facebook.appevents.internal.SessionInfo toSdkSession() {
        com.facebook.appevents.internal.SessionInfo info =
                new com.facebook.appevents.internal.SessionInfo(startTime, lastEventTime);
        for (int i = 0; i < interruptionCount; i++) {
            info.incrementInterruptionCount();
        }
        return info;
    }

    /** Stores the session where the SDK restores it from. */
    public void save() {
        toSdkSession().writeSessionToDisk();
    }
}

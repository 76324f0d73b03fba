// Stand-in for the Facebook SDK's activity lifecycle tracker state (kept private in facebook-core).
package session;

public final class SessionTracker {

    public static final SessionTracker INSTANCE = new SessionTracker();

    /** The app session in progress, or null before the first tracked activity. */
    public static volatile SessionInfo currentSession;

    /** Facebook application id the session events are logged under. */
    public static String appId;

    private SessionTracker() {
    }
}

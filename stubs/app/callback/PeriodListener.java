// Stands in for media3 PlaybackSessionManager.Listener as copied into the app (its copy of the
// session manager, app.callback.PeriodQueue, reports to it).
package app.callback;

/**
 * Hears when a playback session (a period held by PeriodQueue) ends.
 */
public interface PeriodListener {
    void onSessionFinished(PlayerCallback.EventTimeSnapshot eventTime, String sessionId);
}

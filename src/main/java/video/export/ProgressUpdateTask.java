/*
 * A runnable with two modes chosen by the constructor. Mode 0 turns an FFmpeg statistics update
 * into a progress percentage on the exporter. Mode 1 records an activation event in the static
 * SessionTracker.currentSession, which it starts, restarts or extends. The two object fields hold
 * different types in each mode and run casts them by mode. timestamp is the total duration in mode
 * 0 and the event time in milliseconds in mode 1.
 */
package video.export;

import android.content.Context;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import com.facebook.FacebookSdk;
import app.checks.NullChecks;
import com.arthenica.mobileffmpeg.Statistics;
import session.SessionInfo;
import session.SessionStore;
import session.SessionTracker;

public final class ProgressUpdateTask implements Runnable {
    public final int mode;
    public final long timestamp;
    public final Object activityName;
    public final Object context;

    /**
     * In mode 0 the exporter is stored in activityName and the statistics in context.
     */
    public ProgressUpdateTask(long timestamp, Statistics progressInfo, VideoExporter videoExporter) {
        this.mode = 0;
        this.activityName = videoExporter;
        this.context = progressInfo;
        this.timestamp = timestamp;
    }

    public ProgressUpdateTask(long timestamp, Context context, String activityName) {
        this.mode = 1;
        this.timestamp = timestamp;
        this.activityName = activityName;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoExporter videoExporter = (VideoExporter) this.activityName;
                Statistics progressInfo = (Statistics) this.context;
                videoExporter.getClass();
                // With getTime() 3000 and timestamp 6000, progress is 50.0, which the next line
                // maps to 75.0. A zero timestamp with a positive time gives infinity, which the
                // clamp caps at 100.
                float progress = (float) progressInfo.getTime() / this.timestamp * 100.0f;

                // The second half of the progress bar covers this stage
                float scaledProgress = Math.min(progress, 100.0f) / 2.0f + 50.0f;
                videoExporter.setProgressText(String.valueOf(scaledProgress), true);
                break;
            default:
                long elapsedTime = this.timestamp;
                String activityName = (String) this.activityName;
                Context context = (Context) this.context;
                SessionTracker sessionTracker = SessionTracker.INSTANCE;
                NullChecks.checkNotNullParam(activityName, "$activityName");
                Long lastUpdateTime = null;
                SessionInfo session = SessionTracker.currentSession;
                if (session != null) {
                    lastUpdateTime = session.lastEventTime;
                }

                // With no session yet, a new one opens at this time and an activation is logged.
                // lastUpdateTime is null on this path, so no gap check runs.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = new SessionInfo(elapsedTime, null);
                    SessionStore sessionStore1 = SessionStore.INSTANCE;
                    NullChecks.checkNotNullValue(context, "appContext");
                    String key = SessionTracker.appId;
                    SessionStore.logActivate(activityName, key, context);
                } else if (lastUpdateTime != null) {
                    long timeDiff = elapsedTime - lastUpdateTime;
                    sessionTracker.getClass();
                    FetchedAppSettings fbSettings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(
                            FacebookSdk.getApplicationId());
                    // The timeout comes from app settings already fetched for the SDK's
                    // application id, with 60 seconds as the default. With 60, a gap of 75000 ms
                    // starts a new session, a gap of 5000 ms counts as an interruption, and a gap
                    // of 1000 ms or less changes nothing.
                    long timeoutSeconds = (fbSettings == null) ? 60 : fbSettings.getSessionTimeoutInSeconds();
                    if (timeDiff > timeoutSeconds * 1000) {
                        SessionStore sessionStore2 = SessionStore.INSTANCE;
                        // The old session is logged as deactivated before it is replaced, so its
                        // data is reported under the old session.
                        SessionStore.logDeactivate(activityName, SessionTracker.currentSession,
                                SessionTracker.appId);
                        NullChecks.checkNotNullValue(context, "appContext");
                        String key = SessionTracker.appId;
                        SessionStore.logActivate(activityName, key, context);
                        SessionTracker.currentSession = new SessionInfo(elapsedTime, null);
                    } else if (timeDiff > 1000) {
                        SessionInfo session2 = SessionTracker.currentSession;
                        if (session2 != null) {
                            session2.interruptionCount++;
                        }
                    }
                }

                // Each path ends by stamping the event time and saving, so the next call measures
                // its gap from this event.
                SessionInfo session3 = SessionTracker.currentSession;
                if (session3 != null) {
                    session3.lastEventTime = elapsedTime;
                }

                SessionInfo session4 = SessionTracker.currentSession;
                if (session4 != null) {
                    session4.save();
                }
                break;
        }
    }
}

// Stand-in for the Facebook SDK's session event logger; logs through the SDK's own SessionLogger.
package session;

import android.content.Context;

import com.facebook.appevents.internal.SessionLogger;

public final class SessionStore {

    public static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }

    public static void logActivate(String activityName, String appId, Context context) {
        SessionLogger.logActivateApp(activityName, null, appId, context);
    }

    public static void logDeactivate(String activityName, SessionInfo session, String appId) {
        SessionLogger.logDeactivateApp(activityName, session == null ? null : session.toSdkSession(), appId);
    }
}

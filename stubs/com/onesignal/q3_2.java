// Stand-in for com.onesignal.OneSignal (OneSignal 4.x, not served), under the scrambled name the
// project uses (q3_2). No push service: the app id, tags/triggers and handlers are kept in memory.
// A notification opening is handed to the registered opened-handler by openNotification(..), so
// the app's own handler can be driven by a test.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class q3_2 {
    /** The log level written to logcat. */
    public static r_2 g = r_2.WARN;
    /** The log level shown on screen. */
    public static r_2 f = r_2.NONE;
    /** The notification-opened handler. */
    public static OSNotificationOpenedHandler n;
    /** The handler for notifications arriving while the app is in front. */
    public static OSNotificationWillShowInForegroundHandler o;
    /** True once both the context and the app id are set. */
    public static boolean p;

    private static Context context;
    private static String appId;
    private static final Map<String, String> tags = new HashMap<>();
    private static final List<OSNotificationOpenedResult> pendingOpens = new ArrayList<>();

    /** Init with the application context. */
    public static synchronized void A(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        checkInitDone();
    }

    /** Sets the app id. */
    public static synchronized void P(String id) {
        appId = id;
        checkInitDone();
    }

    /** Hands the openings that waited for init and a handler to the opened-handler. */
    public static synchronized void i() {
        if (n == null) {
            return;
        }
        List<OSNotificationOpenedResult> opens = new ArrayList<>(pendingOpens);
        pendingOpens.clear();
        for (OSNotificationOpenedResult result : opens) {
            n.notificationOpened(result);
        }
    }

    /** Sets the tag (or in-app trigger) key to value. */
    public static synchronized void e(String value, String key) {
        tags.put(key, value);
    }

    /** A notification was opened: it goes to the opened-handler, or waits for init and a handler. */
    public static synchronized void openNotification(OSNotification notification) {
        pendingOpens.add(new OSNotificationOpenedResult(notification));
        if (p) {
            i();
        }
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized Map<String, String> getTags() {
        return new HashMap<>(tags);
    }

    private static void checkInitDone() {
        if (!p && context != null && appId != null) {
            p = true;
            i();
        }
    }

    /** OneSignal.LOG_LEVEL. */
    public enum r_2 {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }
}

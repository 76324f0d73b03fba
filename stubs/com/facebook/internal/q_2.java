// Stand-in for facebook-core's FetchedAppSettingsManager internals (renamed q_2): 16.3.0 keeps the
// settings map, the loading state, the logged-update flag and the settings query private, and the
// copied settings branch of app.callbacks4.DispatchRunnable reads them. The query asks no server:
// it answers empty settings.
package com.facebook.internal;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    public static final q_2 a = new q_2();
    /** Log tag. */
    public static final String b = "FetchedAppSettingsManager";
    /** Settings by application id. */
    public static final Map<String, p_2> d = new ConcurrentHashMap<>();
    /** Where loading stands. */
    public static final AtomicReference<a_2> e = new AtomicReference<>(a_2.NOT_LOADED);
    /** Set once the SDK update message has been logged. */
    public static boolean g;

    private q_2() {
    }

    /** The settings query's answer; no server here, so no settings. */
    public static JSONObject a() {
        return new JSONObject();
    }

    /** Keeps the settings of an application under its id; the stand-in keeps no update message. */
    public static p_2 d(String applicationId, JSONObject settings) {
        p_2 parsed = new p_2(null);
        d.put(applicationId, parsed);
        return parsed;
    }

    /** Hands the loaded settings to the callbacks waiting for them; none wait here. */
    public final void e() {
    }

    /** Loading states. */
    public enum a_2 {
        NOT_LOADED,
        LOADING,
        SUCCESS,
        ERROR
    }
}

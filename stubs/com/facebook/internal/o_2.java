// Stand-in for facebook-core's FetchedAppGateKeepersManager internals (renamed o_2): the gate keeper
// query (no server here, so no gate keepers) and the parsed gate keepers by application id.
package com.facebook.internal;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 {
    private static final Map<String, JSONObject> gateKeepers = new ConcurrentHashMap<>();

    private o_2() {
    }

    public static JSONObject a() {
        return new JSONObject();
    }

    /** Keeps the gate keepers of an application under its id and returns them. */
    public static JSONObject d(String applicationId, JSONObject values) {
        gateKeepers.put(applicationId, values);
        return values;
    }
}

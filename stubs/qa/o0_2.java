// Stand-in for facebook-core's UserSettingsManager (package renamed qa): b() is
// getAutoLogAppEventsEnabled(), served by the real SDK.
package qa;

import com.facebook.FacebookSdk;

public final class o0_2 {
    private o0_2() {
    }

    public static boolean b() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}

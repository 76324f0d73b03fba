// Stand-in for the Facebook SDK's internal
// com.facebook.appevents.suggestedevents.ViewOnClickListener (renamed cb.g_2; facebook-core keeps it
// internal): e = views already given a listener; a_2.c = processPredictedResult, which logs the
// predicted event for a clicked button. Suggested events are off here, so nothing is logged.
package cb;

import java.util.HashSet;

public final class g_2 {
    public static final HashSet<Integer> e = new HashSet<>();

    private g_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void c(String queriedEvent, String buttonText, float[] dense) {
        }
    }
}

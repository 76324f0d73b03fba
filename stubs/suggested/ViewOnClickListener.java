// Stand-in (not facebook-core's class) for com.facebook.appevents.suggestedevents.ViewOnClickListener
// (facebook-core keeps these members private): viewsAttachedListener = views already given a listener;
// Companion.processPredictedResult logs the predicted event for a clicked button. Suggested events are
// off here, so nothing is logged.
package suggested;

import java.util.HashSet;

public final class ViewOnClickListener {
    public static final HashSet<Integer> viewsAttachedListener = new HashSet<>();

    private ViewOnClickListener() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static void processPredictedResult(String queriedEvent, String buttonText, float[] dense) {
        }
    }
}

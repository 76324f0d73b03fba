// Stand-in for media3's internal androidx.media3.exoplayer.MediaSourceList (renamed w1.z0_2; media3 is
// not served and the ExoPlayer 2.19.1 ForwardingEventListener is private): h is the listener events are
// forwarded to (MediaSourceList.eventListener, an AnalyticsCollector); a_2 is the ForwardingEventListener,
// this$0 its list.
package w1;

public class z0_2 {
    public final com.google.android.exoplayer2.analytics.AnalyticsCollector h;

    public z0_2(com.google.android.exoplayer2.analytics.AnalyticsCollector eventListener) {
        this.h = eventListener;
    }

    /** ForwardingEventListener. */
    public static class a_2 {
        public final z0_2 this$0;

        public a_2(z0_2 list) {
            this.this$0 = list;
        }
    }
}

// Stand-in for media3's internal androidx.media3.exoplayer.MediaSourceList under the second name the
// renamer gave it (app.callbacks4.z0_2); the same stand-in as w1.z0_2.
package app.callbacks4;

public class z0_2 extends w1.z0_2 {

    public z0_2(com.google.android.exoplayer2.analytics.AnalyticsCollector eventListener) {
        super(eventListener);
    }

    /** ForwardingEventListener. */
    public static class a_2 extends w1.z0_2.a_2 {

        public a_2(z0_2 list) {
            super(list);
        }
    }
}

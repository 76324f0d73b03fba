// Stand-in for media3's androidx.media3.exoplayer.upstream.BandwidthMeter (renamed f2.c_2): media3 is
// not served, and ExoPlayer 2.19.1 keeps EventDispatcher.HandlerAndListener private. Only the members
// the project's copied dispatch lambda (app.dispatch2.RangeTask) calls.
package f2;

import android.os.Handler;

public interface c_2 {
    /** EventListener (ExoPlayer's public BandwidthMeter.EventListener; onBandwidthSample was R). */
    interface a_2 extends com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener {

        /** EventDispatcher. */
        final class a_3 {
            /** HandlerAndListener: a = handler, b = listener. */
            public static final class a_4 {
                public final Handler a;
                public final com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener b;

                public a_4(Handler handler, com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener listener) {
                    this.a = handler;
                    this.b = listener;
                }
            }
        }
    }
}

// Stand-in for media3's androidx.media3.exoplayer.video.VideoRendererEventListener (renamed g2.o_2;
// media3 is not served, and ExoPlayer 2.19.1 keeps its EventDispatcher's listener private).
package g2;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface o_2 {
    /** onVideoEnabled. */
    default void b(DecoderCounters counters) {
    }

    /** onVideoSizeChanged. */
    default void a(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    /** EventDispatcher: a = handler (may be null), b = listener. */
    final class a_2 {
        public final android.os.Handler a;
        public final o_2 b;

        public a_2(android.os.Handler handler, o_2 listener) {
            this.a = handler;
            this.b = listener;
        }
    }
}

// Stand-in for media3's androidx.media3.exoplayer.video.VideoRendererEventListener's EventDispatcher
// (renamed g2.o_2.a_2; media3 is not served, and ExoPlayer 2.19.1 keeps its EventDispatcher's handler
// and listener private). The listener is ExoPlayer's VideoRendererEventListener.
package g2;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public interface o_2 extends VideoRendererEventListener {

    /** EventDispatcher: a = handler (may be null), b = listener. */
    final class a_2 {
        public final android.os.Handler a;
        public final VideoRendererEventListener b;

        public a_2(android.os.Handler handler, VideoRendererEventListener listener) {
            this.a = handler;
            this.b = listener;
        }
    }
}

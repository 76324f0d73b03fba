// Stand-in for media3's androidx.media3.exoplayer.audio.AudioRendererEventListener (renamed y1.l_2):
// media3 is not served. ExoPlayer 2.19.1's AudioRendererEventListener has its events but not media3's
// onAudioTrackInitialized, and keeps its EventDispatcher's handler and listener private, so the
// project's copy of MediaCodecAudioRenderer's onAudioTrackInitialized (ViolationTask case 3, via
// app.dispatch2.w_2 and y1.j_2) reaches them here.
package y1;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public interface l_2 extends AudioRendererEventListener {
    /** onAudioTrackInitialized (media3 only). */
    default void onAudioTrackInitialized(m_2.a_2 audioTrackConfig) {
    }

    /** EventDispatcher: a = handler (may be null), b = listener. */
    final class a_2 {
        public final Handler a;
        public final l_2 b;

        public a_2(Handler handler, l_2 listener) {
            this.a = handler;
            this.b = listener;
        }
    }
}

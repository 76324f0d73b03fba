// Stand-in for media3's androidx.media3.exoplayer.audio.AudioRendererEventListener (renamed y1.l_2):
// media3 is not served, and ExoPlayer 2.19.1 keeps its EventDispatcher's listener private, so the
// project's copied dispatch lambdas (app.dispatch2) reach it here. Only the members they call.
package y1;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface l_2 {
    /** onAudioUnderrun. */
    void B(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /** onSkipSilenceEnabledChanged. */
    void n(boolean skipSilenceEnabled);

    /** onAudioSinkError. */
    void o(Exception audioSinkError);

    /** Deprecated onAudioInputFormatChanged(Format). */
    void y();

    /** onAudioInputFormatChanged. */
    void e(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    /** onAudioEnabled. */
    default void q(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
    }

    /** onAudioTrackInitialized. */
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

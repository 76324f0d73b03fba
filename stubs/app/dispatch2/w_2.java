// Stand-in for media3's androidx.media3.exoplayer.audio.MediaCodecAudioRenderer (renamed
// app.dispatch2.w_2; media3 is not served, and ExoPlayer 2.19.1 keeps its event dispatcher and its
// AudioSinkListener private): c1 is the renderer's event dispatcher, b_2 its AudioSink listener.
package app.dispatch2;

import com.google.android.exoplayer2.audio.AudioSink;

public class w_2 {
    public final y1.l_2.a_2 c1;

    public w_2(y1.l_2.a_2 eventDispatcher) {
        this.c1 = eventDispatcher;
    }

    /** AudioSinkListener: this$0 is its renderer; the sink events it forwards are not reached here. */
    public abstract static class b_2 implements AudioSink.Listener {
        public final w_2 this$0;

        public b_2(w_2 renderer) {
            this.this$0 = renderer;
        }
    }
}

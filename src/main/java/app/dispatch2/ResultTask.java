/*
 * Reports a change of audio input format to an ExoPlayer audio renderer listener. Both
 * onAudioInputFormatChanged overloads are called with the same Format; the second also gets the
 * DecoderReuseEvaluation.
 */
package app.dispatch2;

public final class ResultTask implements Runnable {
    public final com.google.android.exoplayer2.audio.AudioRendererEventListener dispatcher;
    public final com.google.android.exoplayer2.Format session;
    /**
     * Passed only to the two-argument callback; the one-argument overload gets the Format alone.
     */
    public final com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result;

    public ResultTask(com.google.android.exoplayer2.audio.AudioRendererEventListener dispatcher, com.google.android.exoplayer2.Format session, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result) {
        this.dispatcher = dispatcher;
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        int initFlag = com.google.android.exoplayer2.util.Util.SDK_INT;
        com.google.android.exoplayer2.audio.AudioRendererEventListener listener = this.dispatcher;
        // The one-argument call is made before the two-argument one, and this order is kept.
        listener.onAudioInputFormatChanged(this.session);
        com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result = this.result;
        listener.onAudioInputFormatChanged(this.session, result);
    }
}

package app.dispatch2;

public final class ResultTask implements Runnable {
    public final y1.l_2.a_2 dispatcher;
    public final com.google.android.exoplayer2.Format session;
    public final com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result;

    public ResultTask(y1.l_2.a_2 dispatcher, com.google.android.exoplayer2.Format session, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result) {
        this.dispatcher = dispatcher;
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        y1.l_2.a_2 eventDispatcher = this.dispatcher;
        int initFlag = com.google.android.exoplayer2.util.Util.SDK_INT;
        com.google.android.exoplayer2.audio.AudioRendererEventListener listener = eventDispatcher.b;
        // The one-argument call is made before the two-argument one, and this order is kept.
        listener.onAudioInputFormatChanged(this.session);
        com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result = this.result;
        listener.onAudioInputFormatChanged(this.session, result);
    }
}

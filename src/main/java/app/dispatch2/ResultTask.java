package app.dispatch2;

public final class ResultTask implements Runnable {
    public final com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher;
    public final com.google.android.exoplayer2.Format session;
    public final com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result;

    public ResultTask(com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.Format session, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result) {
        this.dispatcher = dispatcher;
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        int initFlag = com.google.android.exoplayer2.util.Util.SDK_INT;
        com.google.android.exoplayer2.audio.AudioRendererEventListener listener = eventDispatcher.b;
        // y is called before e, and this order is kept.
        listener.y();
        com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result = this.result;
        listener.e(this.session, result);
    }
}

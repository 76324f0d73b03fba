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
        y1.l_2 listener = eventDispatcher.b;
        // y is called before e, and this order is kept.
        listener.y();
        com.google.android.exoplayer2.decoder.DecoderReuseEvaluation result = this.result;
        listener.e(this.session, result);
    }
}

package app.dispatch2;

public final class ResultTask implements Runnable {
    public final y1.l_2.a_2 dispatcher;
    public final m1.r_2 session;
    public final w1.h_2 result;

    public ResultTask(y1.l_2.a_2 dispatcher, m1.r_2 session, w1.h_2 result) {
        this.dispatcher = dispatcher;
        this.session = session;
        this.result = result;
    }

    @Override
    public final void run() {
        y1.l_2.a_2 eventDispatcher = this.dispatcher;
        int initFlag = p1.e0_2.a_5;
        y1.l_2 listener = eventDispatcher.b;
        // y is called before e, and this order is kept.
        listener.y();
        w1.h_2 result = this.result;
        listener.e(this.session, result);
    }
}

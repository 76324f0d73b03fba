// Stand-in for media3's AudioRendererEventListener.EventDispatcher lambdas (renamed y1.j_2; media3 is
// not served): kind 0 tells the listener that an audio track was initialized with the given config.
package y1;

public final class j_2 implements Runnable {
    public final int a;
    public final l_2.a_2 b;
    public final Object c;

    public j_2(int kind, l_2.a_2 dispatcher, Object argument) {
        this.a = kind;
        this.b = dispatcher;
        this.c = argument;
    }

    @Override
    public void run() {
        switch (a) {
            case 0:
            default:
                b.b.onAudioTrackInitialized((m_2.a_2) c);
                return;
        }
    }
}

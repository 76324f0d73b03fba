// Stand-in for media3's androidx.media3.common.util.ListenerSet (renamed p1.p_2; media3 is not served):
// only its nested Event interface, whose c(listener) is invoke(listener).
package p1;

public final class p_2 {

    private p_2() {
    }

    /** One event sent to one listener. */
    public interface a_2 {
        void c(Object listener);
    }
}

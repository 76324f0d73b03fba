package app.events;

/**
 * A set of listeners told of player events; each Listener is one event, handed every listener in turn.
 * Event classes name the call accept or invoke; either tells the listener it is handed.
 */
public final class Listenable {

    private Listenable() {
    }

    /** One event: tells the listener it is handed. */
    public interface Listener {
        default void accept(Object obj) {
            invoke(obj);
        }

        default void invoke(Object listener) {
            accept(listener);
        }
    }

    /** Told the set of events raised together, with the listener it is handed. */
    public interface FlagsListener {
        void onFlags(Object listener, com.google.android.exoplayer2.util.FlagSet flags);
    }
}

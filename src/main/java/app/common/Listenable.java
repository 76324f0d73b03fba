package app.common;

/**
 * A set of listeners told of player events; each Listener is one event, handed every listener in turn.
 */
public final class Listenable {

    private Listenable() {
    }

    /** One event: tells the listener it is handed. */
    public interface Listener {
        void accept(Object obj);
    }
}

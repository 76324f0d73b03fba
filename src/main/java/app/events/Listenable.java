package app.events;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * A set of listeners told of player events (ExoPlayer's ListenerSet); each Listener is one event, handed
 * every listener in turn. The event classes name the call accept, onBind, onChanged, onEvent or invoke;
 * each name hands on to the next until the one the class writes, so any of them tells the listener.
 */
public final class Listenable {

    private Listenable() {
    }

    /** One event: tells the listener it is handed. */
    public interface Listener extends ListenerSet.Event<Object> {
        default void accept(Object obj) {
            onBind(obj);
        }

        default void onBind(Object obj) {
            onChanged(obj);
        }

        default void onChanged(Object obj) {
            onEvent(obj);
        }

        default void onEvent(Object obj) {
            invoke(obj);
        }

        @Override
        default void invoke(Object listener) {
            accept(listener);
        }
    }

    /**
     * Told the set of events raised together, with the listener it is handed (ExoPlayer's
     * ListenerSet.IterationFinishedEvent); the event classes name the call onFlags or onPrepared.
     */
    public interface FlagsListener extends ListenerSet.IterationFinishedEvent<Object> {
        default void onFlags(Object listener, FlagSet flags) {
            onPrepared(listener, flags);
        }

        default void onPrepared(Object listener, FlagSet flags) {
            invoke(listener, flags);
        }

        @Override
        default void invoke(Object listener, FlagSet flags) {
            onFlags(listener, flags);
        }
    }
}

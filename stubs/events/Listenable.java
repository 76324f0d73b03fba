// Stand-in for ExoPlayer's ListenerSet under the name app.callbacks4.CallbackDispatcher3 implements
// (its event call is named onChanged): Listener is ListenerSet.Event, so a real ListenerSet can run it.
// The other event copies use app.events.Listenable; this class can't, because CallbackDispatcher3's own
// int accept(Object) (a decoder filter) clashes with the accept that Listener there hands on through.
package events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class Listenable {

    private Listenable() {
    }

    /** One event sent to one listener. */
    public interface Listener extends ListenerSet.Event<Object> {
        default void onEvent(Object listener) {
            onChanged(listener);
        }

        default void onChanged(Object listener) {
            onEvent(listener);
        }

        @Override
        default void invoke(Object listener) {
            onEvent(listener);
        }
    }
}

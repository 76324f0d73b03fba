// Stand-in for ExoPlayer's ListenerSet as the app's copies of its event lambdas (app.callbacks4.
// CallbackDispatcher) implement it: Listener is ListenerSet.Event (onBind = invoke) and ChangeCallback is
// ListenerSet.IterationFinishedEvent (onPrepared = invoke), so a real ListenerSet can run them.
package app.media.util;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class Listenable {

    private Listenable() {
    }

    /** One event sent to one listener. */
    public interface Listener extends ListenerSet.Event<Object> {
        void onBind(Object listener);

        @Override
        default void invoke(Object listener) {
            onBind(listener);
        }
    }

    /** Called for each listener after all events of one iteration were sent. */
    public interface ChangeCallback extends ListenerSet.IterationFinishedEvent<Object> {
        void onPrepared(Object listener, FlagSet eventFlags);

        @Override
        default void invoke(Object listener, FlagSet eventFlags) {
            onPrepared(listener, eventFlags);
        }
    }
}

// Stand-in for ExoPlayer's ListenerSet as the app's copies of its event lambdas implement it
// (app.callbacks4.CallbackDispatcher3 names the call onChanged, app.app.callback.CallbackWrapper onEvent):
// Listener is ListenerSet.Event, so a real ListenerSet can run them. Each copy overrides one of the names.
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

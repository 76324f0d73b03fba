// Stand-in for ExoPlayer's ListenerSet as the app's copies of its event lambdas (app.callbacks4.
// CallbackDispatcher2) implement it: Listener is ListenerSet.Event (onBind = invoke), so a real
// ListenerSet can run them.
package util;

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
}

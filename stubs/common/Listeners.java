// Stand-in for ExoPlayer's ListenerSet under the name the copied lambda androidx.activity.a0_2
// uses: Event is ListenerSet.Event (invoke(listener)).
package common;

import com.google.android.exoplayer2.util.ListenerSet;

public final class Listeners {
    private Listeners() {
    }

    public interface Event extends ListenerSet.Event<Object> {
    }
}

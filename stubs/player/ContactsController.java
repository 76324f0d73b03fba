// Stands in for ExoPlayer's media source list (MediaSourceList, package-private in 2.19.1) as the
// app's copy of its forwarding event listener uses it: the listener told of events of one window.
package player;

import com.google.android.exoplayer2.source.MediaSource;

public class ContactsController {
    public EventListener eventListener;

    public interface EventListener {
        void onWindowEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);
    }

    /** A request made for one of this list's sources, able to reach the list. */
    public class ContactsRequest {
        public final ContactsController outer = ContactsController.this;
    }
}

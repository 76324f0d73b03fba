// Stand-in for ExoPlayer's Player.Listener as the app's copies of the player's listener events
// (app.callbacks4.CallbackDispatcher3.onChanged) name it: ViewCallbacks, a real Player.Listener whose
// callbacks do nothing unless overridden.
package media;

import java.util.List;

public final class Viewer {

    private Viewer() {
    }

    public interface ViewCallbacks extends com.google.android.exoplayer2.Player.Listener {
        /** The playback state changed (onPlaybackStateChanged). */
        default void onStateChanged(int playbackState) {
            onPlaybackStateChanged(playbackState);
        }

        /** A single player value changed (which one the app's copy does not show). */
        default void onItemChanged(Item item) {
        }

        /** The current cues changed (the older onCues(List)). */
        default void onListChanged(List cues) {
            onCues(cues);
        }

        /** A single player value changed (which one the app's copy does not show). */
        default void onStatusChanged(Status status) {
        }
    }
}

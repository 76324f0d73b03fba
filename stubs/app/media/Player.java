// Stand-in for ExoPlayer's Player as the app's copy of the player's listener events (app.callbacks4.
// CallbackDispatcher onBind/onPrepared) names it: a real Player (Player.Events is ExoPlayer's), whose
// listener is ViewCallbacks. Like Player.Listener, every callback does nothing unless overridden.
package app.media;

import com.google.android.exoplayer2.text.CueGroup;

public interface Player extends com.google.android.exoplayer2.Player {

    /** Player.Listener under the names the app's event copies call. */
    interface ViewCallbacks extends com.google.android.exoplayer2.Player.Listener {
        /** A single playback-info value (PosterModel.poster) that changed. */
        default void setPoster(Object poster) {
        }

        /** The current text cues changed (onCues). */
        default void showItem(CueGroup cueGroup) {
            onCues(cueGroup);
        }

        /** All events of one iteration, as flags (onEvents without the player argument). */
        default void dispatch(Events events) {
        }
    }
}

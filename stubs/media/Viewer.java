// Stand-in for ExoPlayer's Player.Listener as the app's copies of the player's listener events
// (app.callbacks4.CallbackDispatcher3.onChanged; IntCallback, BooleanCallback, MultiCallback) name it: ViewCallbacks, a real Player.Listener whose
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

        /** A player int value changed (app.callbacks4.IntCallback; ExoPlayer sends a bare int only to
         *  onRepeatModeChanged and onAudioSessionIdChanged, and the app's copy does not tell which). */
        default void onIntValueChanged(int value) {
        }

        /** A player flag changed (app.callbacks4.BooleanCallback kind 0): onShuffleModeEnabledChanged or
         *  onSkipSilenceEnabledChanged, in an order the app's copy does not tell. */
        default void onFlagChanged(boolean enabled) {
        }

        /** The other player flag of that pair changed (app.callbacks4.BooleanCallback, every other kind). */
        default void onOtherFlagChanged(boolean enabled) {
        }

        /** One value of a player session changed (app.callbacks4.MultiCallback, non-zero kind; e.g.
         *  onAvailableCommandsChanged or onPlaylistMetadataChanged, the app's copy does not tell which). */
        default void onSessionValueChanged(Object value) {
        }
    }
}

// Stand-in for ExoPlayer's Player as the app's copies of the player's listener events name it
// (app.callbacks4.CallbackDispatcher2 onBind; app.app.callback.PlayerListener): a real Player whose
// Listener is ExoPlayer's Player.Listener with the callback names those copies call.
package media;

import com.google.android.exoplayer2.MediaMetadata;

public interface Player extends com.google.android.exoplayer2.Player {

    /** Player.Listener under the names the app's event copies call; every callback does nothing by default. */
    interface Listener extends com.google.android.exoplayer2.Player.Listener {
        /** The playback state or play-when-ready changed (the older onPlayerStateChanged). */
        default void onReady(int playbackState, boolean playWhenReady) {
            onPlayerStateChanged(playWhenReady, playbackState);
        }

        /** The media metadata changed. */
        default void onInfoChanged(MediaMetadata mediaMetadata) {
            onMediaMetadataChanged(mediaMetadata);
        }
    }

    /** A listener of the player's events (the analytics listener extends it). */
    interface ViewCallbacks extends Listener {
    }
}

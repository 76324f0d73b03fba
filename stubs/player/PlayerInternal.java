// Stands in for ExoPlayer's internal player (ExoPlayerImplInternal, private in 2.19.1) as the app's
// copy of the playback-info handler reads its updates.
package player;

import app.callbacks4.PosterModel;

public final class PlayerInternal {
    private PlayerInternal() {
    }

    /** One batch of playback-info changes handed from the playback thread to the player. */
    public static final class PlaybackInfoUpdates {
        public PosterModel playbackInfo;
        /** How many pending operations this update acknowledges. */
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;

        public PlaybackInfoUpdates(PosterModel playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}

// Stand-in for ExoPlayer's ExoPlayerImpl (its internals are private in 2.19.1) as the app's copy of
// AudioFocusManager reaches it: the play-when-ready state, the volume, the audio focus manager, and
// renderer messages (track type, message type, payload) sent to the renderers of that track type.
package app.callbacks4;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public final List<MediaRenderer> renderers = new ArrayList<>();
    public AudioFocusManager audioFocusManager;
    public float volume = 1.0f;
    public boolean playWhenReady;
    /** The last focus command: 1 play, 2 wait for focus, -1 do not play. */
    public int playerCommand = 1;
    public int playbackSuppressionReason;

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Applies an audio focus change: playback goes on only when the command is not -1 (do not play),
     * and is suppressed (reason 1, transient focus loss) while the command is 2 (wait for focus).
     */
    public void applyFocusCommand(int focusState, int playerCommand, boolean playWhenReady) {
        this.playerCommand = playerCommand;
        this.playWhenReady = playWhenReady && playerCommand != -1;
        this.playbackSuppressionReason = (this.playWhenReady && playerCommand != 1) ? 1 : 0;
    }

    /** Sends a message to every renderer of the given track type (1 = audio; message 2 = volume). */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        for (MediaRenderer renderer : renderers) {
            if (renderer.getTrackType() == trackType) {
                try {
                    renderer.handleMessage(messageType, payload);
                } catch (PlayerException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    // Playback-info bookkeeping, as the app's copy of the player's playback-info handler
    // (app.dispatch.TaskDispatcher case 2) reads and writes it.
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public PosterModel playbackInfo = new PosterModel();
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    /** One holder per playlist item, each told the child timeline of its item. */
    public final List<PeriodHolder> periodHolders = new ArrayList<>();
    /** Scratch period the handler looks periods up into. */
    public final com.google.android.exoplayer2.Timeline.Period period = new com.google.android.exoplayer2.Timeline.Period();

    /** A playlist item as the player keeps it: its current child timeline. */
    public static class PeriodHolder {
        public com.google.android.exoplayer2.Timeline timeline;
    }

    /**
     * Takes a new playback info as the player's current one. The remaining arguments (the
     * play-when-ready change, discontinuity and media-item transition reasons, the discontinuity
     * start position) describe the change; this stand-in only keeps the new info.
     */
    public void updatePlaybackInfo(PosterModel info, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityStartPositionUs,
            int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        this.playbackInfo = info;
    }

    /** The player's listener for its components (audio focus included). */
    public class InternalListener implements AudioFocusManager.Listener {
        public final PlayerImpl outer = PlayerImpl.this;
    }
}

package app.player;

/**
 * Snapshot of the player state; error is the current playback error, or null.
 */
public final class PlaybackState {
    public final Exception error;

    public PlaybackState(Exception error) {
        this.error = error;
    }
}

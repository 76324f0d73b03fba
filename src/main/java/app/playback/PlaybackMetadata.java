package app.playback;

/**
 * Metadata of the item being played.
 */
public final class PlaybackMetadata {
    public final CharSequence title;
    public final CharSequence artist;

    public PlaybackMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}

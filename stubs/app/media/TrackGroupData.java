// Stand-in for media3's TrackGroup as the copied DefaultTrackSelector code uses it (renamed
// app.media.TrackGroupData): a group of formats of one kind; length is their count.
package app.media;

import com.google.android.exoplayer2.Format;

public final class TrackGroupData {
    public final int length;
    private final Format[] formats;

    public TrackGroupData(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}

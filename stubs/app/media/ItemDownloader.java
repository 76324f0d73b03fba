// Stand-in for media3's androidx.media3.common.TrackGroup (named ItemDownloader by the renamer;
// media3 is not served): the track type the copied track-selection click reads.
package app.media;

public final class ItemDownloader {
    public final int type;

    public ItemDownloader(int type) {
        this.type = type;
    }
}

// Stand-in for media3's androidx.media3.common.TrackSelectionOverride (named TemplateAdapter by the
// renamer; media3 is not served): a track group and the indices of the tracks chosen in it.
package app.media;

import java.util.List;

public final class TemplateAdapter {
    public final ItemDownloader mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TemplateAdapter(ItemDownloader mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }
}

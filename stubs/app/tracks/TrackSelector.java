// Stands in for the video-track internals of ExoPlayer's DefaultTrackSelector as the app's copy of it
// names them (the served jar keeps VideoTrackInfo and its factory private): the viewport parameters, one
// candidate track, and the factory callback that lists the candidates of a track group.
package app.tracks;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

public final class TrackSelector {
    private TrackSelector() {
    }

    /** The viewport the video should fit; Integer.MAX_VALUE on a side means unbounded. */
    public static class Parameters {
        public int viewportWidth = Integer.MAX_VALUE;
        public int viewportHeight = Integer.MAX_VALUE;
        /** True when the viewport may be turned to the track's orientation. */
        public boolean preferPortrait = true;
    }

    /** One video track of a group, with its support flags and whether it fits the viewport limit. */
    public static final class TrackCandidate {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;
        public final int mixedSupport;
        public final boolean withinViewportLimit;

        public TrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters,
                int formatSupport, int mixedSupport, boolean withinViewportLimit) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.mixedSupport = mixedSupport;
            this.withinViewportLimit = withinViewportLimit;
        }
    }

    public static final class Candidates {
        private Candidates() {
        }

        /** Lists the candidate tracks of one group for a renderer. */
        public interface Callback {
            ImmutableList<TrackCandidate> selectTracks(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }
}

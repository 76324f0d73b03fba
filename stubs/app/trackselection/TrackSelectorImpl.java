// Stand-in for media3's DefaultTrackSelector internals as the copied code uses them (renamed
// app.trackselection.TrackSelectorImpl; ExoPlayer 2.19.1 keeps TrackInfo and TextTrackInfo private):
// the candidate track kinds, their factory, the selector parameters and the format ordering.
package app.trackselection;

import app.collect.FrozenList;
import app.collect.SortOrder;
import app.media.TrackGroupData;

public final class TrackSelectorImpl {
    public static final SortOrder<Integer> FORMAT_ORDER = SortOrder.natural();

    private TrackSelectorImpl() {
    }

    /** Parameters (DefaultTrackSelector.Parameters). */
    public static class SelectorParameters {
    }

    /** TrackInfo: one track of a group the selector may choose. */
    public abstract static class TrackCandidate {
        public final int rendererIndex;
        public final TrackGroupData trackGroup;
        public final int trackIndex;

        protected TrackCandidate(int rendererIndex, TrackGroupData trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        /** Builds the candidates of one group. */
        public interface Factory {
            FrozenList create(int rendererIndex, TrackGroupData group, int[] support);
        }
    }

    /** TextTrackInfo: a text track, with its support flags and the preferred language. */
    public static final class TextTrackCandidate extends TrackCandidate {
        public final SelectorParameters parameters;
        public final int support;
        public final String selectedAudioLanguage;

        public TextTrackCandidate(int rendererIndex, TrackGroupData group, int trackIndex,
                                  SelectorParameters parameters, int support, String selectedAudioLanguage) {
            super(rendererIndex, group, trackIndex);
            this.parameters = parameters;
            this.support = support;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}

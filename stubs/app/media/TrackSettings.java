// Stand-in for media3's androidx.media3.common.TrackSelectionParameters (named TrackSettings by the
// renamer; media3 is not served): the disabled track types and the track types whose overrides
// are set, and a builder with the calls the copied control-view code makes.
package app.media;

import java.util.HashSet;
import java.util.Set;

public final class TrackSettings {
    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> overriddenTrackTypes;

    public TrackSettings(Set<Integer> disabledTrackTypes, Set<Integer> overriddenTrackTypes) {
        this.disabledTrackTypes = disabledTrackTypes;
        this.overriddenTrackTypes = overriddenTrackTypes;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Set<Integer> disabledTrackTypes;
        private final Set<Integer> overriddenTrackTypes;

        Builder(TrackSettings settings) {
            disabledTrackTypes = new HashSet<>(settings.disabledTrackTypes);
            overriddenTrackTypes = new HashSet<>(settings.overriddenTrackTypes);
        }

        public Builder clearOverridesOfType(int trackType) {
            overriddenTrackTypes.remove(trackType);
            return this;
        }

        /** Clears the text preferences (preferred language and role flags); nothing kept here. */
        public Builder resetTextFlags() {
            return this;
        }

        public Builder enableTrackType(int trackType) {
            disabledTrackTypes.remove(trackType);
            return this;
        }

        /** Sets an override for the override's track type, replacing any earlier one of that type. */
        public Builder setOverride(TemplateAdapter override) {
            overriddenTrackTypes.add(override.mediaTrackGroup.type);
            return this;
        }

        public TrackSettings build() {
            return new TrackSettings(disabledTrackTypes, overriddenTrackTypes);
        }
    }
}

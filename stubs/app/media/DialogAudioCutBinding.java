// Stand-in for media3's androidx.media3.common.Player (named DialogAudioCutBinding by the renamer;
// media3 is not served): the calls the copied control-view code makes on its player.
package app.media;

public interface DialogAudioCutBinding {

    boolean isCommandAvailable(int command);

    TrackSettings getTrackSettings();

    void setTrackSettings(TrackSettings settings);

    /** The same parameters, under the name the Kotlin click handler calls. */
    default TrackSettings getTrackSelectionParameters() {
        return getTrackSettings();
    }

    default void setTrackSelectionParameters(TrackSettings parameters) {
        setTrackSettings(parameters);
    }
}

package app.playback;

/**
 * Player whose listeners are told about errors, metadata and device changes.
 */
public interface MediaPlayerApi {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        default void onPlaybackErrorChanged(Exception error) {
        }

        default void onMetadataChanged(PlaybackMetadata metadata) {
        }

        default void onDeviceInfoChanged(PlaybackDeviceInfo deviceInfo) {
        }
    }
}

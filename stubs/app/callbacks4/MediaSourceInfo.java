// Stand-in for ExoPlayer's MediaSourceInfoHolder (package-private in 2.19.1): one playlist entry as the
// app's ConcatenatedTimeline copy reads it (its uid and its child timeline).
package app.callbacks4;

import app.media.MediaSource;

public interface MediaSourceInfo {
    Object getUid();

    MediaSource getMediaSource();
}

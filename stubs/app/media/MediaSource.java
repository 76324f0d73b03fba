// Stand-in for the child timeline type of the app's copy of ExoPlayer's playlist timeline
// (app.callbacks4.ConcatenatedTimeline names each child timeline "MediaSource"): a real ExoPlayer Timeline.
package app.media;

import com.google.android.exoplayer2.Timeline;

public abstract class MediaSource extends Timeline {
}

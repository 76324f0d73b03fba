// Stand-in for org.videolan.libvlc.MediaPlayer (LibVLC: native code, unusable on the JVM). It plays nothing:
// calls only record the media and whether play was asked for.
package org.videolan.libvlc;

import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public final class MediaPlayer extends VLCObject {

    private Media media;
    private boolean playing;
    private VLCVideoLayout layout;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager displayManager,
                            boolean enableSubtitles, boolean useTextureView) {
        layout = surfaceFrame;
    }

    public void detachViews() {
        layout = null;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void nativeSetTime(long time, boolean fast) {
    }
}

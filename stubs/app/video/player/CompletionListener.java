// Stands in for the transparent-video view library's completion step (not served): when the video
// ends, the view is marked paused so play() can start it again.
package app.video.player;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerView view;

    public CompletionListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        view.state = VideoPlayerView.State.PAUSED;
    }
}

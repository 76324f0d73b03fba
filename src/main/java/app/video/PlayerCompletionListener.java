/*
 * Restarts the controller's audio MediaPlayer whenever it completes; on Android, start after
 * completion replays from the beginning, so the track loops.
 */
package app.video;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	public final VideoPlayerController controller;

	public PlayerCompletionListener(VideoPlayerController videoPlayerController) {
		this.controller = videoPlayerController;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		this.controller.mediaPlayer.start();
	}
}

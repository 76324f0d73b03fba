/*
 * Ties the overlay animation's lifecycle to the player. At start it refreshes the shown duration
 * and the seek-bar range, and at end it rewinds every media source and calls play again.
 */
package app.video;

import android.animation.Animator;

public final class PlaybackAnimatorListener implements Animator.AnimatorListener {
	public final VideoPlayerController controller;

	public PlaybackAnimatorListener(VideoPlayerController videoPlayerController) {
		this.controller = videoPlayerController;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		this.controller.rewindPlayback();
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		this.controller.updateDuration();
	}
}

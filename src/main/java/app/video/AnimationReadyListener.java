/*
 * Once Lottie finishes loading a composition, posts a task to the animation view's message queue.
 * On the UI thread, that task dismisses the activity's dialog and updates the play state with
 * false.
 */
package app.video;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationReadyListener implements LottieOnCompositionLoadedListener {
	public final ItemListController controller;

	public AnimationReadyListener(ItemListController itemListController) {
		this.controller = itemListController;
	}

	@Override
	public final void onCompositionLoaded(LottieComposition composition) {
		((LottieAnimationView) this.controller.activity.binding.fontBinding.animationView).post(() -> { this.controller.activity.dismissDialog(); ((com.norriza.craftyvideo.activities.VideoCreateActivity) this.controller.timeline).updatePlayState(false); });
	}
}

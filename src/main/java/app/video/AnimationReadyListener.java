package app.video;

import androidx.activity.l_2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import com.airbnb.lottie.LottieAnimationView;

/**
 * When the composition loads, it posts work to the view so that work runs on the UI thread after
 * this callback returns.
 */
public final class AnimationReadyListener implements LottieOnCompositionLoadedListener {
	public final ItemListController controller;

	public AnimationReadyListener(ItemListController itemListController) {
		this.controller = itemListController;
	}

	@Override
	public final void onCompositionLoaded(LottieComposition composition) {
		((LottieAnimationView) this.controller.activity.binding.fontBinding.animationView).post(new l_2(this.controller, 14));
	}
}

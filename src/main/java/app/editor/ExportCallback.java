/*
 * Serves two unrelated callbacks, and the owner's type depends on which one is used. As a retry
 * callback the owner must be a PosterRenderer: it shows an error toast and, when closeOnError is
 * set, finishes the activity. As a text-edit listener the owner must be an ItemListController.
 * There the same flag decides between loading the edited animation into the player and overlay,
 * and dismissing the dialog and calling updatePlayState(false).
 */
package app.editor;

import android.app.Activity;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import app.content.loader.RetryScheduler;
import app.editor.picker.TextListAdapter;
import app.video.AnimationReadyListener;
import app.video.ItemListController;

import kotlin.jvm.internal.Intrinsics;

public final class ExportCallback implements RetryScheduler.RetryCallback, TextListAdapter.TextEditListener {
    /**
     * Read by both callbacks, with a different meaning in each, as the two methods below show.
     */
    public final boolean closeOnError;
    /**
     * Cast in each callback without a check, so the wrong owner type throws ClassCastException.
     */
    public final Object owner;

    public ExportCallback(Object owner, boolean z) {
        this.owner = owner;
        this.closeOnError = z;
    }

    @Override
    public final void onRetry() {
        PosterRenderer posterRenderer = (PosterRenderer) this.owner;
        Intrinsics.checkNotNullParameter(posterRenderer, "this$0");
        Activity activity = posterRenderer.activity;
        Toast.makeText(activity, "Error", 0).show();
        if (this.closeOnError) {
            activity.finish();
        }
    }

    @Override
    public final void onTextEdited(String str) {
        ItemListController itemListController = (ItemListController) this.owner;
        VideoCreateActivity videoCreateActivity = itemListController.activity;
        if (this.closeOnError) {
            videoCreateActivity.playerController.setAnimation(str, true);
            videoCreateActivity.overlayController.loadAnimation(str, true);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) videoCreateActivity.binding.lottieHolder.lottieView;
            AnimationReadyListener animationReadyListener = new AnimationReadyListener(itemListController);
            // The listener is attached after the animation has been set, so it is told when the
            // Lottie view has loaded the composition for the edited text.
            lottieAnimationView.addLottieOnCompositionLoadedListener(animationReadyListener);
            return;
        }
        videoCreateActivity.dismissDialog();
        ((VideoCreateActivity) itemListController.timeline).updatePlayState(false);
    }
}

/*
 * Once the Lottie composition has loaded, refreshes the player's duration and queues a
 * TaskDispatcher with code 20, the activity and the video file on the Lottie view.
 */
package app.callbacks3;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import java.io.File;

import app.dispatch.TaskDispatcher;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class SaveReadyCallback implements LottieOnCompositionLoadedListener {
    public final File videoFile;
    public final VideoCreateActivity activity;

    public SaveReadyCallback(VideoCreateActivity videoCreateActivity, File file) {
        this.activity =videoCreateActivity;
        this.videoFile =file;
    }
    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        VideoCreateActivity activity =this.activity;
        activity.playerController.updateDuration();
        ((LottieAnimationView) activity.binding.playerLayout.lottieView).post(new TaskDispatcher(20,activity,videoFile));
    }
}

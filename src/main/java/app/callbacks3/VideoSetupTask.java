/*
 * Prepares video playback for VideoCreateActivity in two steps chosen by mode. Mode 0 sizes the
 * player and overlay to the video and loads the animation into both. It then either loads the
 * Lottie file, plays the input through LibVLC, or builds an OpenGL player view with a shader
 * renderer. That last path posts a second task of this class with mode 1, which points the new
 * view's media player at the input file and prepares it. Failures in that second step close the
 * activity after a toast.
 */
package app.callbacks3;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.io.File;
import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import app.assets.RemoteAssetFactory;
import app.video.AnimationFontController;
import app.video.VideoPlayerController;
import app.template.model.Template;
import app.video.holder.ExportViewHolder;
import app.video.player.VideoPlayerView;
import app.video.player.CompletionListener;
import app.video.player.PlaybackCallback;
import app.video.player.VideoRenderer;
import app.callbacks4.DispatchTask2;
import app.callbacks4.MultiCallback;
import app.files.FileUtils;

public final class VideoSetupTask implements Runnable {
    public final File inputFile;
    public final VideoCreateActivity activity;
    /**
     * 0 runs the layout and animation setup; any other value runs player preparation and needs a
     * VideoPlayerView payload.
     */
    public final int mode;
    /**
     * An animation path string in mode 0, the VideoPlayerView in every other mode.
     */
    public final Object payload;
    public final File outputFile;

    public VideoSetupTask( VideoCreateActivity activity,Object payload, File inputFile,File outputFile, int mode) {
        this.mode = mode;
        this.activity =activity;
        this.payload =payload;
        this.inputFile =inputFile;
        this.outputFile = outputFile;
    }
    @Override
    public final void run() {
        int mode =  this.mode;
        File inputFile = this.inputFile;
        VideoCreateActivity activity= this.activity;
        Object payload= this.payload;
        switch (mode) {
            case 0:
                String animationPath = (String) payload;
                File outputFile = this.outputFile;
                VideoPlayerController mediaPlayerController =activity.playerController;
                ((AspectRatioRelativeLayout) mediaPlayerController.binding.aspectLayout).setResizeMode(0);
                ((AspectRatioRelativeLayout) mediaPlayerController.binding.aspectLayout).setAspectRatio(((float) mediaPlayerController.activity.videoWidth) / ((float) mediaPlayerController.activity.videoHeight));
                AnimationFontController overlayController =activity.overlayController;
                ExportViewHolder overlayBinding = overlayController.binding;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) overlayBinding.animationContainer.getLayoutParams();
                int width = overlayController.activity.videoWidth;
                layoutParams.width = width;
                layoutParams.height = Math.round((((float) overlayController.activity.videoHeight) * ((float) width)) / ((float) width));
                overlayBinding.animationContainer.setLayoutParams(layoutParams);
                overlayBinding.animationContainer.requestLayout();
                mediaPlayerController.setAnimation(animationPath, false);
                overlayController.loadAnimation(animationPath, false);
                // Both Lottie views get image asset delegates before any file is loaded below.
                RemoteAssetFactory factory = new RemoteAssetFactory(mediaPlayerController, 4);
                ((LottieAnimationView) mediaPlayerController.binding.lottieView).setImageAssetDelegate(factory);
                overlayController.binding.lottieView.setImageAssetDelegate(new app.callbacks3.MultiCallback(overlayController, 1));
                // Loads the Lottie file straight away unless the template type is 1 and an input
                // video exists; then the input becomes the overlay's fontFile and is played by one
                // of two players.
                if (activity.videoModel.templateType != 1 || inputFile == null) {
                    activity.loadLottieFile(outputFile);
                } else {
                    overlayController.fontFile = inputFile;
                    if (activity.videoModel.doFrontLottie == 1) {
                        // Starts LibVLC with these options and plays the input into the activity's
                        // VLC layout; DispatchTask2 with code 5 runs one second later with the
                        // library, player and output file.
                        ArrayList options = new ArrayList();
                        options.add("-vvv");
                        options.add("--skip-frames");
                        options.add("--file-caching=100000");
                        options.add("--autoscale");
                        options.add("--input-fast-seek");
                        options.add("--no-xlib");
                        LibVLC vlc = new LibVLC(activity, options);
                        MediaPlayer vlcPlayer = new MediaPlayer(vlc);
                        vlcPlayer.attachViews((VLCVideoLayout) activity.binding.playerLayout.vlcLayout, null, false, true);
                        Media media = new Media(vlc, inputFile.getAbsolutePath());
                        vlcPlayer.setMedia(media);
                        media.release();
                        vlcPlayer.play();
                        new Handler().postDelayed(new DispatchTask2(activity, vlc, vlcPlayer, outputFile, 5), 1000L);
                    } else {
                        Template videoModel = activity.videoModel;
                        VideoPlayerView videoView = new VideoPlayerView(activity);
                        videoView.state = VideoPlayerView.State.NOT_PREPARED;
                        // Requests an OpenGL ES 2.0 context; the media player is muted with zero
                        // volume on both channels.
                        videoView.setEGLContextClientVersion(2);
                        videoView.setEGLConfigChooser(videoView.new ConfigChooser(8, 16));
                        android.media.MediaPlayer mediaPlayer = new android.media.MediaPlayer();
                        videoView.mediaPlayer = mediaPlayer;
                        mediaPlayer.setVolume(0.0f, 0.0f);
                        videoView.setScreenOnWhilePlaying(true);
                        videoView.mediaPlayer.setOnCompletionListener(new CompletionListener(videoView));
                        String vs = videoModel.vs;
                        String fs = videoModel.fs;
                        // Parses the comma-separated fd value into floats for the renderer; "0.5,
                        // 1" becomes 0.5 and 1.0 because parseFloat ignores surrounding spaces,
                        // and a non-numeric entry throws NumberFormatException, which this branch
                        // does not catch.
                        String[] parts = videoModel.fd.trim().split(",");
                        float[] values = new float[parts.length];
                        for (int index = 0; index < parts.length; index++) {
                            values[index] = Float.parseFloat(parts[index]);
                        }
                        // The renderer is built from the template's vs and fs strings plus those
                        // values, and its frame callback is a MultiCallback with code 29 on the
                        // view.
                        VideoRenderer videoRenderer = new VideoRenderer(vs, fs, values);
                        videoRenderer.frameCallback = new MultiCallback(videoView, 29);
                        videoView.setRenderer(videoRenderer);
                        videoView.setPreserveEGLContextOnPause(true);
                        videoView.setOpaque(false);
                        // The new view becomes the controller's video source, fills its parent and
                        // is inserted at child index 2 of the aspect layout.
                        activity.playerController.videoSource = videoView;
                        videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                        ((AspectRatioRelativeLayout) activity.binding.playerLayout.aspectLayout).addView(videoView, 2);
                        // Preparation is posted to the view so it runs on the UI thread after the
                        // view has been added, with mode 1 and the view as payload.
                        videoView.post(new VideoSetupTask(activity, videoView, inputFile, outputFile, 1));
                    }
                }
                return;
            default:
                VideoPlayerView videoPlayerView = (VideoPlayerView) payload;
                int i4 = VideoCreateActivity.DEFAULT_POSITION;
                activity.getClass();
                String absPath = inputFile.getAbsolutePath();
                File resultFile = this.outputFile;
                PlaybackContext playbackContext = new PlaybackContext(activity,videoPlayerView, resultFile);
                // Resets the player before setting a new source; if the input file is absent
                // nothing is prepared and only the update request below runs.
                videoPlayerView.resetPlayer();
                try {
                    if (new File(absPath).exists()) {
                        videoPlayerView.mediaPlayer.setDataSource(absPath);
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(absPath);
                        } finally {
                            retriever.release();
                        }
                        // Preparation starts only when the surface is already ready; the callback
                        // receives the bundled activity, view and output file.
                        if (videoPlayerView.surfaceReady) {
                            videoPlayerView.preparePlayer(new PlaybackCallback(playbackContext));
                        }
                    }
                } catch (Exception exception) {
                    VideoCreateActivity videoCreateActivity = playbackContext.activity;
                    videoCreateActivity.hideDialog();
                    FileUtils.showToast(videoCreateActivity.hostActivity, "Something went wrong!");
                    videoCreateActivity.finish();
                    exception.printStackTrace();
                    Log.e("fewfwefwf", String.valueOf(exception.getMessage()));
                }
                // Runs on the success, missing-file and failure paths alike.
                videoPlayerView.requestUpdate();
                return;
        }
    }
}

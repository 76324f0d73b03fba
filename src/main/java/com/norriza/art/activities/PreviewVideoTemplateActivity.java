package com.norriza.art.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norriza.art.R;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import app.callbacks4.MultiCallback;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.content.loader.VideoDownloadState;
import app.editor.BackgroundTask;
import app.template.model.Template;
import app.util.ThreadUtils;
import handlers.DownloadResultHandler;

/**
 * Plays a video template's sample (tap toggles play/pause). "Use" needs a signed-in user
 * (ClickDispatcher 5); then, after an interstitial, the template's details and its zip are
 * downloaded behind the progress bar and the video maker opens with the template.
 */
public class PreviewVideoTemplateActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public Binding binding;
    public Template template;
    public ExoPlayer player;
    public PlayerController playerController;
    public VideoDownloadState downloadState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_preview_video_template, null, false));
        setContentView(binding.root);
        makeFullscreen();
        template = (Template) getIntent().getSerializableExtra("videoModel");
        downloadState = new VideoDownloadState(this, helper, getLifecycle());

        binding.title.setText(template.videoName);
        binding.backButton.setOnClickListener(new ActivityClickListener(this, 5));
        binding.useButton.setOnClickListener(new ClickDispatcher(this, 5));

        player = new ExoPlayer.Builder(this).build();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.playerView.setUseController(false);
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(template.videoUrl));
        player.prepare();
        playerController = new PlayerController(this);
        playerController.setPlaying(true);
        binding.playerView.setOnTouchListener(new TapGestureListener(this, player));
    }

    /**
     * Signed in from the use button: carry on with the template.
     */
    public final void reloadTemplate() {
        continueWithTemplate();
    }

    /**
     * The download starts after the interstitial (MultiCallback 9), which premium users skip.
     */
    public final void continueWithTemplate() {
        playerController.setPlaying(false);
        ThreadUtils.run(this, new MultiCallback(this, 9));
    }

    public static void handleAdLoaded(PreviewVideoTemplateActivity activity) {
        activity.startDownload();
    }

    /**
     * Loads the template's details, then its zip into filesDir/vTempData (VideoDownloadObserver
     * calls openTemplate when done).
     */
    public final void startDownload() {
        binding.progressBar.setProgress(0);
        binding.progressLayout.setVisibility(View.VISIBLE);
        DownloadResultHandler callback = new DownloadResultHandler(downloadState, new VideoDownloadListener(this));
        new Thread(new BackgroundTask(downloadState.downloader, template.categoryId, template.videoId, callback, 2)).start();
    }

    /**
     * Opens the video maker with the downloaded template.
     */
    public final void openTemplate(Template loaded) {
        binding.progressLayout.setVisibility(View.GONE);
        Intent intent = new Intent(activity, VideoCreateActivity.class);
        intent.putExtra("videoModel", loaded);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        playerController.setPlaying(false);
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Views of activity_preview_video_template.
     */
    public static final class Binding {
        public final View root;
        public final ImageView backButton;
        public final TextView title;
        public final StyledPlayerView playerView;
        public final ImageView playIcon;
        public final TextView useButton;
        public final LinearLayout progressLayout;
        public final ProgressBar progressBar;

        public Binding(View root) {
            this.root = root;
            backButton = root.findViewById(R.id.loutBack);
            title = root.findViewById(R.id.tvTitle);
            playerView = root.findViewById(R.id.playerView);
            playIcon = root.findViewById(R.id.imgPlay);
            useButton = root.findViewById(R.id.tvUseTemplate);
            progressLayout = root.findViewById(R.id.progressLayout);
            progressBar = root.findViewById(R.id.progressBar);
        }
    }

    /**
     * Plays or pauses the sample; the play icon shows while paused.
     */
    public static final class PlayerController {
        public final PreviewVideoTemplateActivity activity;

        public PlayerController(PreviewVideoTemplateActivity activity) {
            this.activity = activity;
        }

        public final void setPlaying(boolean playing) {
            activity.player.setPlayWhenReady(playing);
            activity.binding.playIcon.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Progress and completion of the template zip download.
     */
    public static final class VideoDownloadListener implements VideoDownloadState.VideoCallback {
        public final PreviewVideoTemplateActivity this$0;

        public VideoDownloadListener(PreviewVideoTemplateActivity activity) {
            this.this$0 = activity;
        }
    }
}

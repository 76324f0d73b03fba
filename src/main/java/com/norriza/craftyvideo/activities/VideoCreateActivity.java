/*
 * Sets up the screen where a user edits a video template and then exports it. onCreate reads a
 * Template from the "videoModel" intent extra and builds the player, overlay, two sheet and
 * exporter controllers, all sharing one view binding. It then starts background setup on a new
 * thread behind a loading dialog. Back presses, pause, resume and destroy then act on those
 * controllers. Back closes an open sheet first, and destroy releases the player resources.
 */
package com.norriza.craftyvideo.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.editor.text.ClickActionListener;
import app.editor.text.ConfirmClickListener;
import app.adapter.ActionClickListener2;
import app.video.player.VideoPlayerView;
import ui.activity.BaseActivity;
import callbacks.SheetListener;
import app.clicklisteners.ActionClickListener;
import app.video.AnimationFontController;
import app.video.ItemListController;
import app.video.VideoCreateController;
import app.video.VideoPlayerController;
import app.video.holder.ExportViewHolder;
import app.dialogs.SheetCloseClick;
import app.base.MultiClickListener;
import video.export.VideoExporter;
import listeners.BottomBarClickListener;
import app.callbacks3.KeyboardHeightListener;
import app.callbacks3.SaveReadyCallback;
import app.template.model.MediaInfo;
import app.template.model.Template;
import app.screens.ClickHandler;
import app.tasks.TaskRunnable;
import app.files.FileUtils;

import java.io.File;

public class VideoCreateActivity extends BaseActivity implements SheetListener {
    public String savedPath;
    public ExportViewHolder binding;
    public ItemListController imageSheet;
    public VideoCreateController textSheet;
    public MediaInfo filterModel;
    public VideoPlayerController playerController;
    public VideoExporter renderController;
    public AnimationFontController overlayController;
    /**
     * Read by onResume so that playback does not restart while a dialog is open.
     */
    public boolean isDialogShowing = false;
    public String outputFileName = null;
    public static final int DEFAULT_POSITION = 0;
    public Template videoModel;
    public int lastHeight, lastWidth, retryCount;
    // The template's size (videoModel width x height), which the player and overlay are sized to.
    public int videoWidth, videoHeight;
    // The activity that shows toasts for the setup tasks (this screen itself).
    public final VideoCreateActivity hostActivity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        applyFullscreen();
        // The binding must be inflated before setContentView and before any controller, because
        // each controller is given this same binding.
        binding = ExportViewHolder.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Initialize UI components
        videoModel = (Template) getIntent().getSerializableExtra("videoModel");
        // Setup UI and listeners
        if (videoModel != null) {
            // playerController and overlayController are built first because textSheet and
            // renderController take them as constructor arguments.
            playerController = new VideoPlayerController(this, binding);
            overlayController = new AnimationFontController(this, binding);
            imageSheet = new ItemListController(this, videoModel.editableTexts, this);
            textSheet = new VideoCreateController(this, videoModel.editableImages, playerController, overlayController, this);
            renderController = new VideoExporter(this, binding, overlayController);
            binding.tvTitle.setText(videoModel.videoName);
            videoWidth = videoModel.width;
            videoHeight = videoModel.height;
            // A template with no entries in a list hides the matching bottom-bar button. For
            // example, zero editableImages hides loutImage, and changeMusic equal to 0 hides
            // loutMusic.
            if (videoModel.editableImages.size() == 0)
                binding.bottomContainer.loutImage.setVisibility(View.GONE);
            if (videoModel.editableTexts.size() == 0)
                binding.bottomContainer.loutText.setVisibility(View.GONE);
            if (videoModel.changeMusic == 0)
                binding.bottomContainer.loutMusic.setVisibility(View.GONE);
        } else {
            // The return matters: the listener setup below would otherwise run with a null
            // videoModel.
            FileUtils.showMessage(this, "Something went wrong!");
            finish();
            return;
        }
        binding.loutBack.setOnClickListener(new ActionClickListener(this, 4));
        binding.loutSave.setOnClickListener(new ClickHandler(VideoCreateActivity.this, 4));
        binding.bottomContainer.loutImage.setOnClickListener(new BottomBarClickListener(this, 0));
        binding.bottomContainer.loutText.setOnClickListener(new ClickActionListener(this, 9));
        binding.bottomContainer.loutMusic.setOnClickListener(new ConfirmClickListener(this, 5));
        // Load media content based on template type
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && videoModel.templateType == 1 && videoModel.doFrontLottie == 1) {
            FileUtils.showMessage(rootActivity, "This device does not support this video.");
            finish();
        } else {
            // The loading dialog is shown before the setup task starts on its own thread, which
            // keeps that work off the main thread. hideDialog closes the dialog when the setup
            // fails.
            rootActivity.showDialog();
            new Thread(new TaskRunnable(this, 12)).start();
        }
        // KeyboardHeightListener is called on every global layout pass of the root view.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this));
    }

    /**
     * Closes the loading dialog (the setup tasks call it when preparing the video fails).
     */
    public final void hideDialog() {
        // Delegates to the inherited dismissDialog, so the setup tasks only need this one method.
        dismissDialog();
    }

    /**
     * Only registers SaveReadyCallback, which holds zipPath. The callback runs once lottieView's
     * composition has loaded. Nothing is loaded here.
     */
    public final void loadLottieFile(File zipPath) {
        LottieAnimationView animationView = (LottieAnimationView) binding.videoContainer.lottieView;
        SaveReadyCallback saveReadyCallback = new SaveReadyCallback(this, zipPath);
        animationView.addLottieOnCompositionLoadedListener(saveReadyCallback);
    }

    /**
     * Hides the play/pause overlay and shows the pause icon. If isLast is true, playback is
     * rewound; otherwise it resumes from where it stopped.
     */
    public final void updatePlayState(boolean isLast) {
        binding.videoContainer.rlPlayPause.setVisibility(View.GONE);
        ((AppCompatImageView) binding.videoContainer.imgPlayPause).setImageResource(R.drawable.icn_pause);
        if (isLast) playerController.rewindPlayback();
        else
            playerController.resume();
    }


    /**
     * Back is handled in a fixed order: textSheet, then imageSheet, then the hidden-toolbar case,
     * then the exit dialog. super is not called, so a back press never finishes the activity
     * directly.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        if (textSheet.binding.container.getVisibility() == View.VISIBLE) {
            textSheet.binding.container.setVisibility(View.GONE);
        } else if (imageSheet.binding.container.getVisibility() == View.VISIBLE)
            imageSheet.binding.container.setVisibility(View.GONE);
        else if (binding.toolbar.getVisibility() == View.GONE) {
            // While the toolbar is hidden, back only sets cancelled on renderController and leaves
            // the screen open.
            renderController.cancelled = true;
        } else {
            // A new exit sheet is built on each back press. The layout is inflated with a null
            // parent because the BottomSheetDialog provides the container.
            MultiClickListener multiClickListener = new MultiClickListener(VideoCreateActivity.this, 6);
            final BottomSheetDialog dialog = new BottomSheetDialog(VideoCreateActivity.this, R.style.BottomSheetDialog);
            @SuppressLint("InflateParams") final View dialogView = LayoutInflater.from(VideoCreateActivity.this).inflate(R.layout.exit_dialog, null);
            dialog.setContentView(dialogView);
            dialog.show();
            ((TextView) dialogView.findViewById(R.id.subTv)).setText("if you go back, your work will be lost.");
            TextView tvDiscard = dialogView.findViewById(R.id.tvDiscard);
            tvDiscard.setText("Discard");
            tvDiscard.setOnClickListener(new ActionClickListener2(9, dialog, multiClickListener));
            ((TextView) dialogView.findViewById(R.id.tvStay)).setOnClickListener(new SheetCloseClick(dialog, 2));
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The tag string is kept exactly as it is.
        Log.d("sdfgasdfghjkl", "onDestroy");
        // Each controller is null-checked because onCreate can finish before any controller is
        // created, for example when videoModel is null.
        if (renderController != null) renderController.hideProgress();
        if (playerController != null) {
            if (playerController.videoSource != null && playerController.videoSource.mediaPlayer != null) {
                playerController.videoSource.mediaPlayer.release();
                // The reference is cleared and the state is set to RELEASE after release, so that
                // later code sees the player as gone.
                playerController.videoSource.mediaPlayer = null;
                playerController.videoSource.state = VideoPlayerView.State.RELEASE;
            }
            if (playerController.vlcMediaPlayer != null) {
                // The VLC player is stopped and its views are detached before release.
                playerController.vlcMediaPlayer.stop();
                playerController.vlcMediaPlayer.detachViews();
                playerController.vlcMediaPlayer.release();
            }
            if (playerController.vlcPlayer != null) playerController.vlcPlayer.release();
        }
        // Closes the loading dialog if it is still showing when the screen is destroyed.
        dismissDialog();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pause only while the animation is running
        if (playerController != null && ((LottieAnimationView) playerController.binding.lottieView).isAnimating())
            playerController.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Playback resumes only when the animation is idle, no sheet is visible, no dialog is
        // showing and the play/pause overlay is hidden. A visible overlay means playback was
        // stopped, so it stays stopped. The sheets are created together with playerController, so
        // the non-null check also covers them.
        if (playerController != null && !((LottieAnimationView) playerController.binding.lottieView).isAnimating() &&
                textSheet.binding.container.getVisibility() != View.VISIBLE && imageSheet.binding.container.getVisibility() != View.VISIBLE &&
                !isDialogShowing && binding.videoContainer.rlPlayPause.getVisibility() != View.VISIBLE)
            playerController.resume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("sdfgasdfghjkl", "onStop");
    }

    /** True while an export runs; a cancelled export clears it. */
    public boolean exporting;
}

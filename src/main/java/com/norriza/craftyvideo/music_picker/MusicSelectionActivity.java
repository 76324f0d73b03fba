/*
 * Builds the music selection screen: onCreate inflates the layout by hand, finds each required
 * view and wraps them in MusicSelectionBinding, with a nested StickerPositionBinding for the audio
 * cut dialog, then wires click listeners, creates a MediaMetadataRetriever and a PlayerController,
 * attaches a MusicAdapter and starts a background thread running a TaskRunnable. The binding and
 * player fields are shared with onPause, which pauses playback, and onBackPressed, which ignores
 * back while the dialog's stickerCenter view is visible. Views must be found before
 * setContentView, and the binding must exist before the player is built from it.
 */
package com.norriza.craftyvideo.music_picker;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;
import com.jaygoo.widget.RangeSeekBar;

import app.allevex.PlayerController;
import app.allevex.ResultCallback;
import ui.activity.BaseActivity;
import app.binding.StickerPositionBinding;
import app.clicklisteners.ActionClickListener;
import databinding.MusicSelectionBinding;
import app.screens.ClickHandler;
import app.drm.TaskRunnable;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;

public class MusicSelectionActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public MusicSelectionBinding binding;
    public MusicAdapter adapter;
    public MediaMetadataRetriever retriever;
    public PlayerController player;
    /**
     * Stays null until onCreate reads the intent extra, and remains null when the extra is absent.
     */
    public String defaultMusicPath = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreen();
        // Inflated without a parent so the root can be checked and wrapped before it becomes the
        // content view.
        View root = getLayoutInflater().inflate(R.layout.activity_music_selection, null, false);

        // Views of the included audio cut dialog
        View dialogView = requireView(root, R.id.dialogAudioCut);
        // Every lookup goes through requireView, so a missing id stops onCreate with a named error
        // instead of failing later with a bare null.
        LottieAnimationView animationView = (LottieAnimationView) requireView(dialogView, R.id.animation_view);
        AppCompatTextView currentDuration = (AppCompatTextView) requireView(dialogView, R.id.current_duration);
        AppCompatTextView endDuration = (AppCompatTextView) requireView(dialogView, R.id.end_duration);
        // The dialog root is passed twice to StickerPositionBinding, once as its root and once as
        // its RelativeLayout field.
        RelativeLayout dialogLayout = (RelativeLayout) dialogView;
        RelativeLayout progressLayout = (RelativeLayout) requireView(dialogView, R.id.layout_progress);
        AppCompatImageView cancelButton = (AppCompatImageView) requireView(dialogView, R.id.loutCancel);
        ImageView playPauseButton = (ImageView) requireView(dialogView, R.id.loutPlayPause);
        RoundRectView selectButton = (RoundRectView) requireView(dialogView, R.id.loutSelect);
        AppCompatTextView musicTitle = (AppCompatTextView) requireView(dialogView, R.id.music_title);
        RangeSeekBar rangeSeekBar = (RangeSeekBar) requireView(dialogView, R.id.rangeSeekBar);
        AppCompatTextView startDuration = (AppCompatTextView) requireView(dialogView, R.id.start_duration);
        StickerPositionBinding dialogBinding = new StickerPositionBinding(dialogLayout, animationView, currentDuration,
                endDuration, dialogLayout, progressLayout, cancelButton, playPauseButton, selectButton, musicTitle,
                rangeSeekBar, startDuration);

        // Views of the activity layout
        ImageView backButton = (ImageView) requireView(root, R.id.loutBack);
        LinearLayout disableLayout = (LinearLayout) requireView(root, R.id.loutDisable);
        LinearLayout musicLayout = (LinearLayout) requireView(root, R.id.loutMusic);
        RecyclerView songRecyclerView = (RecyclerView) requireView(root, R.id.songRecycleView);
        RelativeLayout topLayout = (RelativeLayout) requireView(root, R.id.top_ll);
        AppCompatTextView emptyView = (AppCompatTextView) requireView(root, R.id.tvEmpty);
        TextView titleView = (TextView) requireView(root, R.id.tv_title);

        // The cast requires the layout's root element to be a RelativeLayout, otherwise onCreate
        // throws ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new MusicSelectionBinding(rootLayout, dialogBinding, backButton, disableLayout, musicLayout,
                songRecyclerView, topLayout, emptyView, titleView);
        setContentView(rootLayout);

        // getStringExtra yields null when the caller sets no such extra.
        defaultMusicPath = getIntent().getStringExtra("defaultMusicPath");
        retriever = new MediaMetadataRetriever();
        // The player receives the whole binding, so it has to be created after binding is
        // assigned.
        player = new PlayerController(this, binding);

        binding.loutBack.setOnClickListener(new ActionClickListener(MusicSelectionActivity.this, 6));
        binding.loutMusic.setOnClickListener(new ClickHandler(MusicSelectionActivity.this, 6));
        binding.loutDisable.setOnClickListener(new app.callbacks3.ActionClickListener(MusicSelectionActivity.this, 4));

        binding.songRecycleView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts on a new empty ArrayList and keeps that list by reference.
        adapter = new MusicAdapter(this, new ArrayList<>(), new ResultCallback(MusicSelectionActivity.this, 0));

        binding.songRecycleView.setAdapter(adapter);

        // The task runs off the main thread, and no reference to the thread is kept, so it cannot
        // be joined or stopped from here.
        Thread thread = new Thread(new TaskRunnable(MusicSelectionActivity.this, 16));
        thread.start();

    }

    /**
     * Returns the child with the given id or throws, so callers may cast the result without a null
     * check.
     */
    private static View requireView(View parent, int id) {
        View child = ViewBindings.findChildViewById(parent, id);
        if (child == null) {
            // The message names the resource, e.g. its package, type and entry name, rather than
            // the raw integer id.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Guards against a pause reaching here before onCreate has assigned the player.
        if (player != null) {
            player.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // While the audio cut dialog's stickerCenter view is visible, back is swallowed and the
        // activity stays open.
        if (player != null && binding.dialogAudioCut.stickerCenter.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }
}

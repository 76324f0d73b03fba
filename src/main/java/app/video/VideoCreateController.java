/*
 * Sets up the image timeline panel. It binds the play and back buttons to listeners that call back
 * into this controller, and gives the timeline RecyclerView a horizontal layout with default item
 * animations and an ImageListAdapter over the editable images. The player and font controller are
 * kept so that ApplyBitmapRunnable can push a new bitmap into both Lottie views.
 */
package app.video;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ActionClickListener;

import app.callbacks4.MultiCallback;

import app.editor.picker.ImageListAdapter;

import app.screens.ClickHandler;

import app.template.model.EditableImage;

import com.norriza.craftyvideo.activities.VideoCreateActivity;

import java.util.ArrayList;

import viewholder.ControlsViewHolder;

import frames.FrameSource;

public final class VideoCreateController {
	public final ImageListAdapter adapter;
	public final VideoCreateActivity activity;
	public final FrameSource frameSource;
	public final AnimationFontController fontController;
	public final VideoPlayerController player;
	public final ControlsViewHolder viewBinding;
	/** Same holder as viewBinding. */
	public final ControlsViewHolder binding;
	/**
	 * Turned true by ApplyBitmapRunnable after a bitmap update finishes; nothing here resets it.
	 */
	public boolean ready = false;

	public VideoCreateController(VideoCreateActivity videoEditActivity, ArrayList<EditableImage> arrayList, VideoPlayerController videoPlayerController, AnimationFontController animationFontController, FrameSource frameSource) {
		this.activity = videoEditActivity;
		this.viewBinding = videoEditActivity.binding.controls;
		this.binding = this.viewBinding;
		this.player = videoPlayerController;
		this.fontController = animationFontController;
		this.frameSource = frameSource;
		this.viewBinding.playButton.setOnClickListener(new ClickHandler(this, 5));
		this.viewBinding.backButton.setOnClickListener(new ActionClickListener(this, 1));
		// Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in left-to-right
		// order.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(videoEditActivity, 0, false);
		RecyclerView recyclerView = this.viewBinding.timeline;
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// The adapter calls back into this controller through MultiCallback.
		this.adapter = new ImageListAdapter(videoEditActivity, arrayList, new MultiCallback(this, 28));
		recyclerView.setAdapter(this.adapter);
	}
}

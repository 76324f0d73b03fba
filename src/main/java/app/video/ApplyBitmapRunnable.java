/*
 * Applies one picked bitmap to an image slot. It swaps the bitmap into the player's and the font
 * controller's Lottie views under the item's key, and records the path as the item's hint. It then
 * clears the item's visible flag, writes the item back at its position, refreshes that row, and
 * marks the controller ready. It touches views and the adapter, so it has to run on the UI thread.
 */
package app.video;

import android.graphics.Bitmap;

import app.binding.FontFormatBinding;

import app.template.model.EditableImage;

import app.editor.picker.ImageListAdapter;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public final class ApplyBitmapRunnable implements Runnable {
	public final VideoCreateController controller;
	public final EditableImage item;
	public final Bitmap bitmap;
	public final String path;
	public final int position;

	public ApplyBitmapRunnable(VideoCreateController videoCreateController, EditableImage editableImage, Bitmap bitmap, String path, int position) {
		this.controller = videoCreateController;
		this.item = editableImage;
		this.bitmap = bitmap;
		this.path = path;
		this.position = position;
	}

	@Override // java.lang.Runnable
	public final void run() {
		VideoCreateController videoCreateController = this.controller;
		EditableImage editableImage = this.item;
		String key = editableImage.key;
		FontFormatBinding viewBinding = videoCreateController.player.binding;
		Bitmap bitmap = this.bitmap;
		((LottieAnimationView) viewBinding.animationView).updateBitmap(key, bitmap);
		videoCreateController.fontController.binding.animationView.updateBitmap(editableImage.key, bitmap);
		editableImage.hint = this.path;
		editableImage.visible = false;
		ImageListAdapter imageListAdapter = videoCreateController.adapter;
		ArrayList<EditableImage> arrayList = imageListAdapter.items;
		int position = this.position;
		// set replaces rather than inserts, so the position must already exist; an out-of-range
		// position throws IndexOutOfBoundsException.
		arrayList.set(position, editableImage);
		imageListAdapter.notifyItemChanged(position);
		// Set last, so ready turns true only after every earlier step has finished without
		// throwing.
		videoCreateController.ready = true;
	}
}

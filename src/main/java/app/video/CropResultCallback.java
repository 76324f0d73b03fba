/*
 * Handles the result of an image-picker activity. On RESULT_OK with data, it starts a crop
 * activity for the picked uri and hands the same item and position to the next result handler.
 */
package app.video;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.template.model.EditableImage;

import app.screens.ActivityActionHandler;

import com.norriza.craftyvideo.activities.CropImageActivity;

import ka.ActivityLauncher;

public final class CropResultCallback implements ActivityLauncher.ResultCallback {
	public final VideoCreateController controller;
	public final EditableImage item;
	public final int position;

	public CropResultCallback(int position, VideoCreateController videoCreateController, EditableImage editableImage) {
		this.controller = videoCreateController;
		this.item = editableImage;
		this.position = position;
	}

	@Override // launcher.ActivityLauncher.ResultCallback
	public final void onResult(Object result) {
		VideoCreateController videoCreateController = this.controller;
		ActivityResult activityResult = (ActivityResult) result;
		Intent intent = activityResult.getData();
		// -1 is Activity.RESULT_OK; cancelled results and results without data do nothing.
		if (activityResult.getResultCode() == -1 && intent != null) {
			// If the extra is absent, a null uri is passed on to the crop screen.
			String stringExtra = intent.getStringExtra("selector_results");
			Intent intent2 = new Intent(videoCreateController.activity, CropImageActivity.class);
			intent2.putExtra("uri", stringExtra);
			EditableImage editableImage = this.item;
			// The item's positionX and positionY are sent under the keys imageWidth and
			// imageHeight, so the crop screen must read those keys.
			intent2.putExtra("imageWidth", editableImage.positionX);
			intent2.putExtra("imageHeight", editableImage.positionY);
			videoCreateController.activity.launcher.launch(intent2, new ActivityActionHandler(this.position, videoCreateController, editableImage));
		}
	}
}

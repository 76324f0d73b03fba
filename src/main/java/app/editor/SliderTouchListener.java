/*
 * Turns a drag on the blur slider into a blur change on the controller's image. Touch start
 * records the starting value and clears the controller's ready flag. Touch end pushes an undo step
 * if needed, writes the blur, and starts a background task behind a progress dialog.
 */
package app.editor;

import app.crop.ImageElement;
import app.drm.TaskRunnable;
import com.google.android.material.slider.Slider;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final ImagePickerController state;

    public SliderTouchListener(ImagePickerController state) {
        this.state = state;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        ImagePickerController imagePickerController = this.state;
        imagePickerController.ready = false;
        imagePickerController.lastValue = slider.getValue();
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        ImagePickerController imagePickerController = this.state;
        // Record one undo step per drag, and only when the value changed
        if (imagePickerController.lastValue != slider.getValue() && !imagePickerController.ready) {
            imagePickerController.ready = true;
            imagePickerController.activity.getTemplateFragment2().getBinding().canvasView.pushUndoState();
        }
        ImageElement imageElement = imagePickerController.project;
        // The float is truncated, so 12.7 becomes blur 12. This write and the task run even when
        // the value did not change.
        imageElement.getDesign().adjustment.blur = (int) slider.getValue();
        ImageElement imageElement2 = imagePickerController.project;
        imagePickerController.mode = imageElement2.getDesign().adjustment.blur;
        imagePickerController.activity.showDialog();
        new Thread(new TaskRunnable(imagePickerController, 10)).start();
    }
}

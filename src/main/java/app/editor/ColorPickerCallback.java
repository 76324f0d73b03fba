/*
 * Applies a colour chosen in a ColorAdapter to the controller's selected image element. The hex
 * string is stored in the design as given, the drawable is tinted with it, the canvas is redrawn
 * and the controller's controls are refreshed. Dismissal hides the fontFamilyButton view and shows
 * the transparencyButton view.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.adapter.ColorAdapter;
import app.crop.ImageElement;
import app.dialogs.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerCallback implements ColorAdapter.ColorSelectionListener {
    public final ImagePickerController host;

    public ColorPickerCallback(ImagePickerController imagePickerController) {
        this.host = imagePickerController;
    }

    @Override
    public final void onColorPicked(String hexColor) {
        ImagePickerController imagePickerController = this.host;
        ImageElement imageElement = imagePickerController.project;
        Intrinsics.checkNotNull(imageElement);
        imageElement.getDesign().type = 2;
        ImageElement imageElement2 = imagePickerController.project;
        Intrinsics.checkNotNull(imageElement2);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_OVER;
        imageElement2.getDesign().color = hexColor;
        Drawable drawable = imageElement2.getDrawable();
        // Color.parseColor throws IllegalArgumentException on a string it cannot read. Unlike the
        // palette path, any alpha in the string is kept.
        int parseColor = Color.parseColor(hexColor);
        Intrinsics.checkNotNull(mode);
        drawable.setColorFilter(parseColor, mode);
        View canvasView = imagePickerController.canvasView;
        if (canvasView != null) {
            canvasView.invalidate();
        }
        // Runs after the redraw, so the controls are refreshed from the already-updated design.
        imagePickerController.updateControls();
    }

    @Override
    public final void onDismiss() {
        ImagePickerController imagePickerController = this.host;
        ViewUtils.hidePanel(imagePickerController.activity, imagePickerController.binding.fontFamilyButton, true);
        ViewUtils.showPanel(imagePickerController.activity, imagePickerController.binding.transparencyButton, true);
    }
}

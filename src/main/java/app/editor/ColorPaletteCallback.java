/*
 * Receives ColorPaletteView events for the controller's selected image element. A colour change
 * tints the element's drawable and records the colour in its design as a hex string. Back and
 * touch events change which of the binding's fontFamilyButton, transparencyButton and shadowButton
 * views are shown.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.crop.ImageElement;
import app.dialogs.ViewUtils;
import com.norriza.art.app.util.Utils2;
import com.norriza.art.views.ColorPaletteView;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPaletteCallback implements ColorPaletteView.ColorPaletteListener {
    public final ImagePickerController host;

    public ColorPaletteCallback(ImagePickerController imagePickerController) {
        this.host = imagePickerController;
    }

    @Override
    public final void onBackPressed() {
        ImagePickerController imagePickerController = this.host;
        ViewUtils.hidePanel(imagePickerController.activity, imagePickerController.binding.transparencyButton, true);
        ViewUtils.showPanel(imagePickerController.activity, imagePickerController.binding.fontFamilyButton, true);
    }

    @Override
    public final void onColorChanged(int i) {
        ImagePickerController imagePickerController = this.host;
        ImageElement imageElement = imagePickerController.project;
        Intrinsics.checkNotNull(imageElement);
        // Every change writes type 2, the same value ColorPickerCallback writes before tinting.
        imageElement.getDesign().type = 2;

        ImageElement imageElement2 = imagePickerController.project;
        Intrinsics.checkNotNull(imageElement2);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_OVER;
        // The alpha byte is masked off and the rest is printed as six upper-case hex digits. For
        // example, 0x80FF8800 becomes "#FF8800", so the stored colour is always fully opaque.
        String hexColor = Utils2.format(new Object[]{Integer.valueOf(i & 0xffffff)}, 1, "#%06X", "format(format, *args)");
        imageElement2.getDesign().color = hexColor;
        Drawable drawable = imageElement2.getDrawable();
        // Parsing the six-digit string gives an alpha of 0xFF, so the filter colour is opaque as
        // well.
        int parseColor = Color.parseColor(hexColor);
        Intrinsics.checkNotNull(mode);
        drawable.setColorFilter(parseColor, mode);

        View canvasView = imagePickerController.canvasView;
        // A null canvasView skips only the redraw; the design and the filter are already updated.
        if (canvasView != null) {
            canvasView.invalidate();
        }
    }

    @Override
    public final void onPickerTouched() {
        ImagePickerController imagePickerController = this.host;
        ViewUtils.hidePanel(imagePickerController.activity, imagePickerController.binding.fontFamilyButton, true);
        ViewUtils.hidePanel(imagePickerController.activity, imagePickerController.binding.transparencyButton, true);
        ViewUtils.showPanel(imagePickerController.activity, imagePickerController.binding.shadowButton, true);
    }
}

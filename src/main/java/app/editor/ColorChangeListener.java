/*
 * Receives colour-palette events for a StickerPanelController and applies them to its selected
 * sticker layer. A chosen colour becomes a "#RRGGBB" tint: layer type 0 blends with MULTIPLY and
 * any other type with SRC_ATOP. The canvas is then redrawn and the highlight on the preset colour
 * grid is cleared. Touching the picker and going back both hide firstPanel and show
 * colorContainer.
 */
package app.editor;

import android.graphics.PorterDuff;
import android.view.View;

import app.adapter.ColorAdapter;
import app.crop.LayerElement;
import app.dialogs.ViewUtils;

import com.norriza.art.views.ColorPaletteView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ColorChangeListener implements ColorPaletteView.ColorPaletteListener {
    public final StickerPanelController owner;

    public ColorChangeListener(StickerPanelController stickerPanelController) {
        this.owner = stickerPanelController;
    }

    @Override
    public final void onBackPressed() {
        StickerPanelController stickerPanelController = this.owner;
        ViewUtils.hide(stickerPanelController.activity, stickerPanelController.binding.firstPanel, true);
        // Same effect as onPickerTouched: after either call the colour container is showing.
        ViewUtils.show(stickerPanelController.activity, stickerPanelController.binding.colorContainer, true);
    }

    @Override
    public final void onColorChanged(int i) {
        StickerPanelController stickerPanelController = this.owner;
        // With no selected sticker only the preset highlight is cleared.
        LayerElement layerElement = stickerPanelController.selectedSticker;
        if (layerElement != null) {
            Intrinsics.checkNotNull(layerElement);
            if (layerElement.getLayer().type == 0) {
                // Masking with 0xFFFFFF drops the alpha byte; opaque red 0xFFFF0000 becomes
                // "#FF0000".
                String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 16777215)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                layerElement.setTint(format, PorterDuff.Mode.MULTIPLY);
            } else {
                String format2 = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 16777215)}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                layerElement.setTint(format2, PorterDuff.Mode.SRC_ATOP);
            }
            View canvasView = stickerPanelController.canvasView;
            if (canvasView != null) {
                canvasView.invalidate();
            }
        }
        ColorAdapter colorAdapter = stickerPanelController.colorPanel.adapter;
        // selectedIndex -1 means no preset is highlighted, so selectColor(null) runs only when a
        // preset was shown as chosen and a free pick replaces it.
        if (colorAdapter != null && colorAdapter.selectedIndex != -1) {
            colorAdapter.selectColor(null);
        }
    }

    @Override
    public final void onPickerTouched() {
        StickerPanelController stickerPanelController = this.owner;
        ViewUtils.hide(stickerPanelController.activity, stickerPanelController.binding.firstPanel, true);
        ViewUtils.show(stickerPanelController.activity, stickerPanelController.binding.colorContainer, true);
    }
}

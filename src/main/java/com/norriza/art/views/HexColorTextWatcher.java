/*
 * Turns text typed into a hex field into the palette's current colour. After each edit it prefixes
 * "#", parses the text, and on success tints the preview card, may record an undo state on the
 * canvas, and then tells the palette's listener. Nothing happens while the palette has no
 * listener.
 */
package com.norriza.art.views;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class HexColorTextWatcher implements TextWatcher {

    public final ColorPaletteView palette;

    public HexColorTextWatcher(ColorPaletteView palette) {
        this.palette = palette;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable actual) {
        // The whole update is skipped when no listener is set, so the colour and preview stay as
        // they were.
        if (palette.listener != null)
            try {
                // Color.parseColor takes #RRGGBB or #AARRGGBB, so "FF0000" gives opaque red;
                // half-typed text such as "FF0" throws before the assignment, leaving currentColor
                // unchanged.
                palette.currentColor = Color.parseColor("#" + actual.toString());
                palette.previewCard.setCardBackgroundColor(palette.currentColor);
                // Typed colours save an undo state first, except while a drag on the picker is going on.
                if (palette.touchReleased)
                    palette.posterActivity.templateFragment.binding.canvasView.pushUndoState();
                palette.listener.onColorChanged(palette.currentColor);
            } catch (Exception e) {
                // Bad input is only printed, so typing through partial values is harmless.
                e.printStackTrace();
            }
    }
}

/*
 * Tracks whether a finger is still down on the color palette by setting its touchReleased flag.
 */
package app.poster.text;

import android.view.MotionEvent;
import android.view.View;

import com.norriza.art.views.ColorPaletteView;

public final class ColorPaletteTouchListener implements View.OnTouchListener {
    public final ColorPaletteView palette;

    public ColorPaletteTouchListener(ColorPaletteView palette) {
        this.palette = palette;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultValue = ColorPaletteView.DEFAULT_VALUE;
        ColorPaletteView palette = this.palette;
        palette.getClass();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. A cancelled gesture
        // counts as released too.
        if (motionEvent.getAction() == 0) {
            palette.touchReleased = false;
        }
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            palette.touchReleased = true;
        }
        // Returning false does not consume the event, so the palette's own touch handling still
        // runs.
        return false;
    }
}

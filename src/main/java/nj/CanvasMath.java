package nj;

import androidx.core.graphics.ColorUtils;

/**
 * Static helpers shared by the editor screens (colour and canvas math).
 */
public final class CanvasMath {
    private CanvasMath() {
    }

    /** The colour with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}

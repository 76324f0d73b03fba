package app.overlay;

import android.graphics.drawable.ColorDrawable;

/**
 * A colour overlay that fades in or out: the animation sets the background alpha and records how
 * far the fade has gone (0 to 1).
 */
public class FadingOverlay {
    public final ColorDrawable background;
    public float fadeProgress;

    public FadingOverlay(ColorDrawable background) {
        this.background = background;
    }
}

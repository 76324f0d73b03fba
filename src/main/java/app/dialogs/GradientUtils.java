package app.dialogs;

import android.graphics.drawable.GradientDrawable;

/**
 * Gradient helpers of the poster renderers.
 */
public final class GradientUtils {

    private GradientUtils() {
    }

    /**
     * The orientation for an angle in degrees, counter-clockwise from left-to-right as in a
     * gradient drawable's angle attribute, rounded to the nearest 45: 0 is LEFT_RIGHT, 90
     * BOTTOM_TOP, 180 RIGHT_LEFT and 270 TOP_BOTTOM.
     */
    public static GradientDrawable.Orientation toOrientation(int angle) {
        int step = Math.round((((angle % 360) + 360) % 360) / 45.0f) % 8;
        switch (step) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}

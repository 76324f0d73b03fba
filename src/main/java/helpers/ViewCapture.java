package helpers;

/**
 * Capture settings for drawing a view into a bitmap. mode 0 draws the view as it is laid out,
 * with no scaling.
 */
public final class ViewCapture {
    public static int mode;

    private ViewCapture() {
    }
}

/*
 * Static wrappers around single platform calls: a content delete that takes an extras Bundle, a
 * system-bar appearance change and building inset animation bounds.
 */
package app.pdf.ui;

import android.content.ContentResolver;
import android.graphics.Insets;
import android.net.Uri;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public final class ApiHelper {
    /**
     * Uses the delete overload that takes a Bundle of extras and passes none; the delete listeners
     * here call it only when SDK_INT is 30.
     */
    public static void deleteUri(ContentResolver resolver, Uri uri) {
        resolver.delete(uri,null);
    }
    /** The same delete under the name the result dispatcher uses. */
    public static void deleteMedia(ContentResolver resolver, Uri uri) {
        deleteUri(resolver, uri);
    }
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Passes appearance 0 under the light-navigation-bar mask, which clears that one flag and
        // leaves every other bar flag unchanged.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }
}

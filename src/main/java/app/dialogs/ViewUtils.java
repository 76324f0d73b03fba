package app.dialogs;

import android.view.View;

/**
 * Shows and hides views, with a short fade when asked. The first argument is the screen or panel
 * asking; it is not used.
 */
public final class ViewUtils {

    public static void show(Object owner, View view, boolean animate) {
        view.setVisibility(View.VISIBLE);
        if (animate) {
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(200L).start();
        } else {
            view.setAlpha(1.0f);
        }
    }

    public static void hide(Object owner, View view, boolean animate) {
        if (animate) {
            view.animate().alpha(0.0f).setDuration(200L).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setAlpha(1.0f);
            }).start();
        } else {
            view.setVisibility(View.GONE);
        }
    }
}

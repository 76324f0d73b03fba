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

    public static void showView(Object owner, View view, boolean animate) {
        show(owner, view, animate);
    }

    public static void hideView(Object owner, View view, boolean animate) {
        hide(owner, view, animate);
    }

    /** Makes a tool icon usable again (full opacity). */
    public static void enable(View view) {
        view.setEnabled(true);
        view.setAlpha(1.0f);
    }

    /** Greys a tool icon out and stops its clicks. */
    public static void disable(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    /**
     * The shrunk build's names for the tool-row switches: enable(owner, view, animate) takes a
     * tool off the row (as hide), disable(owner, view, animate) puts it back (as show).
     */
    public static void enable(Object owner, View view, boolean animate) {
        hide(owner, view, animate);
    }

    public static void disable(Object owner, View view, boolean animate) {
        show(owner, view, animate);
    }

    public static void slideIn(Object owner, View view, boolean animate) {
        show(owner, view, animate);
    }

    public static void slideOut(Object owner, View view, boolean animate) {
        hide(owner, view, animate);
    }

    public static void enableView(View view) {
        enable(view);
    }

    public static void disableView(View view) {
        disable(view);
    }

    public static void showPanel(Object owner, View view, boolean animate) {
        show(owner, view, animate);
    }

    public static void hidePanel(Object owner, View view, boolean animate) {
        hide(owner, view, animate);
    }

    /** Greys the view out when disabled is true, else makes it usable again. */
    public static void setDisabled(View view, boolean disabled) {
        if (disabled) {
            disable(view);
        } else {
            enable(view);
        }
    }

    /** Pressed look of a hold-to-repeat arrow: dimmed while held. */
    public static void showPressed(Object owner, View view) {
        view.setAlpha(0.5f);
    }

    public static void clearPressed(View view) {
        view.setAlpha(1.0f);
    }

    /** Dims the button while a finger is on it; clicks still reach its listener. */
    public static void applyButtonStyle(Object owner, View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.5f);
            } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                v.setAlpha(v.isEnabled() ? 1.0f : 0.5f);
            }
            return false;
        });
    }

    public static void applyClickEffect(Object owner, View view) {
        applyButtonStyle(owner, view);
    }

    /** Shows or hides the view, with the short fade. */
    public static void animateVisibility(Object owner, View view, boolean visible) {
        if (visible) {
            show(owner, view, true);
        } else {
            hide(owner, view, true);
        }
    }

    /** VISIBLE when visible is true, else GONE, at once. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Editor panels: shows or hides a sub-panel with the short fade. */
    public static void animate(Object owner, View view, boolean visible) {
        animateVisibility(owner, view, visible);
    }

    /** Editor panels: brings an option row back to its first option, smoothly when smooth. */
    public static void animateScroll(Object owner, android.widget.HorizontalScrollView view, boolean smooth) {
        if (smooth) {
            view.smoothScrollTo(0, 0);
        } else {
            view.scrollTo(0, 0);
        }
    }

    /** Effect settings: hides a panel (the effect list, or a sub-panel being reset), faded when animate. */
    public static void setViewEnabled(Object owner, View view, boolean animate) {
        hide(owner, view, animate);
    }

    /** Effect settings: shows a panel (the tapped effect's settings, or a sub-panel's value row), faded when animate. */
    public static void setViewClickable(Object owner, View view, boolean animate) {
        show(owner, view, animate);
    }

    /** Hides a layout (e.g. the gradient colour list), faded when animate. */
    public static void hideLayout(Object owner, View view, boolean animate) {
        hide(owner, view, animate);
    }

    /** Shows a layout (e.g. the colour edit panel), faded when animate. */
    public static void showLayout(Object owner, View view, boolean animate) {
        show(owner, view, animate);
    }
}

/*
 * Wraps the platform BackEvent constructor and getters so callers reach them through one shared
 * instance.
 */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
    /**
     * The single shared instance; BackEventCompat reads each event value through it.
     */
    public static final a_2 a = new a_2();

    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}

/*
 * Copies the four values of a platform back gesture event into final fields, reading each one
 * through the shared a_2 accessor; toString prints all four.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    /**
     * The swipe edge is kept as the platform's int code, with no conversion.
     */
    public BackEventCompat(BackEvent backEvent) {
        a_2 backEventHelper = a_2.a;
        float touchX2 = backEventHelper.d(backEvent);
        float touchY2 = backEventHelper.e(backEvent);
        float progress2 = backEventHelper.b(backEvent);
        int swipeEdge2 = backEventHelper.c(backEvent);
        this.touchX = touchX2;
        this.touchY = touchY2;
        this.progress = progress2;
        this.swipeEdge = swipeEdge2;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}

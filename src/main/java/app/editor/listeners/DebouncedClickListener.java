/*
 * Drops clicks that arrive within 600 ms of the previous one and passes the rest to
 * onDebouncedClick.
 */
package app.editor.listeners;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long elapsedRealtime = SystemClock.uptimeMillis();
        long timeDifference = elapsedRealtime - lastClickTime;
        // The time is stored even for dropped clicks, so taps at 1000, 1500 and 2000 ms fire only
        // at 1000, because each later tap is within 600 ms of the one before it.
        lastClickTime = elapsedRealtime;

        if (timeDifference <= 600) {
            return;
        }

        onDebouncedClick();
    }

    public abstract void onDebouncedClick();
}

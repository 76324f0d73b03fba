/*
 * Turns a press-and-hold on a view into repeated ticks for the editing screen. A down event
 * records an undo state on the canvas, calls onPress and one immediate onTick, then schedules
 * repeatTask. The task re-posts itself and ticks until an up or cancel event removes it. An up
 * event calls onRelease before the shared cancel path stops the task and clears the pressed view.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.norriza.art.activities.EditPosterActivity;

public final class TouchRepeater implements View.OnTouchListener {
    public final EditPosterActivity activity;
    public final Handler handler = new Handler();
    public final int initialDelay;
    public final int repeatDelay;
    public final RepeatListener listener;

    // touch states
    public View pressedView;
    /**
     * The task re-posts itself before calling onTick, so ticks come every repeatDelay after the
     * first. Holding for 450 ms gives ticks at 0, 200, 300 and 400 ms.
     */
    public final Runnable repeatTask = new Runnable() {
        @Override
        public final void run() {
            final TouchRepeater self = TouchRepeater.this;
            self.handler.postDelayed(this, self.repeatDelay);
            self.listener.onTick();
        }
    };

    public interface RepeatListener {
        void onPress();

        void onTick();

        void onRelease();
    }

    public TouchRepeater(final EditPosterActivity activity, final RepeatListener listener) {
        this.activity = activity;
        initialDelay = 200;
        repeatDelay = 100;
        this.listener = listener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // One undo state per press, so all ticks of a single hold are undone together.
                activity.templateFragment.binding.canvasView.pushUndoState();
                // Clearing any pending task first keeps two repeat chains from running at once.
                this.handler.removeCallbacks(this.repeatTask);
                this.handler.postDelayed(this.repeatTask, this.initialDelay);
                this.pressedView = v;
                this.pressedView.setPressed(true);
                this.listener.onPress();
                this.listener.onTick();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                this.listener.onRelease();
            }
            // falls through: a release also stops the repeating
            case MotionEvent.ACTION_CANCEL: {
                this.handler.removeCallbacks(this.repeatTask);
                this.pressedView.setPressed(false);
                this.pressedView = null;
                return true;
            }
        }
        // Moves and other actions are not consumed.
        return false;
    }
}

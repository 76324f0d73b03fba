/*
 * Holds one int and three captured objects so that a single queued listener can run later. invoke
 * treats the listener as a PlayerCallback: it first reports video disabled, then reports the
 * repeat mode taken from value. Each constructor fills the same fields with different types, so
 * owner, first and second must be cast according to the constructor that built the instance.
 */
package app.callback;

import com.norriza.art.customorder.activities.OrderListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.events.Listenable;
import app.helpers.FlagHolder;
import com.google.android.exoplayer2.Player;
import app.models.OrderDetails;

public final class ActionHolder implements Listenable.Listener, FlagHolder.FlagCallback {

    public final int value;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ActionHolder(OrderListActivity activity, OrderDetails order, int value, BottomSheetDialog dialog) {
        super();
        this.owner = activity;
        this.first = order;
        this.value = value;
        this.second = dialog;
    }

    @Override
    public final void invoke(Object listener) {
        PlayerCallback callback = (PlayerCallback)listener;
        callback.onVideoDisabled();
        callback.onRepeatModeChanged(this.value);
    }

    /**
     * For position changes, owner holds the event time and first and second hold the old and new
     * positions, in that order.
     */
    public ActionHolder(int value, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, PlayerCallback.EventTimeSnapshot eventTime) {
        super();
        this.owner = eventTime;
        this.value = value;
        this.first = oldPosition;
        this.second = newPosition;
    }
}

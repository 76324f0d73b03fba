/*
 * Forwards a player event to a listener: mode 0 reports a released media period and any other mode
 * a completed seek; the constructor keeps only mode.
 */
package app.callback;

import app.events.Listenable;

public final class ActionDispatcher3 implements Listenable.Listener {

    public final int mode;

    public ActionDispatcher3(PlayerCallback.EventTimeSnapshot eventTime, Object callback, int mode) { this.mode = mode; }

    @Override public final void invoke(Object listener) { switch (this.mode) { case 0: ((PlayerCallback) listener).onMediaPeriodReleased(); break; default: ((PlayerCallback) listener).onSeekCompleted(); } }
}

/*
 * Player listener that casts each dispatched object to PlayerCallback and reports a rendered
 * video.
 */
package app.callback;

import app.common.Listenable;

public final class ResumeAction implements Listenable.Listener {
    public ResumeAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, boolean flag) {
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onRenderedVideo();
    }
}

/*
 * Relays renderer listener events to a PlaybackController. Ready and sleep set its idleRequested
 * flag, while end and wakeup pass 2 to its handler's g.
 */
package app.callbacks4;

public final class PlayerEventBridge implements MediaRenderer.RendererListener {
    public final PlaybackController msg;

    public PlayerEventBridge(PlaybackController msg) {
        this.msg = msg;
    }

    @Override
    public final void onReady() {
        this.msg.idleRequested = true;
    }

    @Override
    public final void onEnded() {
        this.msg.handler.g(2);
    }

    @Override
    public final void onSleep() {
        onReady();
    }

    @Override
    public final void onWakeup() {
        onEnded();
    }
}

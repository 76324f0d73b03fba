// Stands in for ExoPlayer's ExoPlayerImpl as the copied audio event dispatcher sees it: only its
// ComponentListener, the player's own receiver of audio renderer events (private in ExoPlayer 2.19.1).
package app.callbacks4;

import app.dispatch2.AudioEventListener;

public final class PlayerCore {
    private PlayerCore() {
    }

    /** The player's receiver of audio renderer events. */
    public interface ComponentListener extends AudioEventListener {
    }
}

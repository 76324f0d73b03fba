// Stand-in for ExoPlayer's ExoPlayerImplInternal as the app's PlayerEventBridge (its renderer wakeup
// listener) uses it: the sleep request flag and the playback thread's handler.
package app.callbacks4;

import android.os.Handler;

public class PlaybackController {
    /** Set when a renderer asks the playback loop to sleep. */
    public boolean idleRequested;
    public final MessageHandler handler;

    public PlaybackController(Handler handler) {
        this.handler = new MessageHandler(handler);
    }

    /** The playback thread's handler; g(what) sends an empty message (2 = do some work). */
    public static final class MessageHandler {
        public final Handler handler;

        public MessageHandler(Handler handler) {
            this.handler = handler;
        }

        public boolean g(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}

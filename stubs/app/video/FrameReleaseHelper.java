// Stand-in for ExoPlayer's VideoFrameReleaseHelper (its fields and DisplayHelper are private in 2.19.1) as
// the app's copy of its display listener (app.callbacks4.CallbackDispatcher.setDisplay) uses it: the frame
// interval and the vsync offset it derives from the display refresh rate.
package app.video;

import android.view.Display;

public class FrameReleaseHelper {
    /** The display's frame interval in ns, or Long.MIN_VALUE + 1 when unknown. */
    public long frameIntervalNs = -9223372036854775807L;
    /** The offset from vsync at which frames are released, in ns, or Long.MIN_VALUE + 1 when unknown. */
    public long releaseTimeNs = -9223372036854775807L;

    public static final class DisplayHelper {

        private DisplayHelper() {
        }

        /** Told the current default display when it becomes known or changes. */
        public interface FrameRenderedListener {
            void setDisplay(Display display);
        }
    }
}

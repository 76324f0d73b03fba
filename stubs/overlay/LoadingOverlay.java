// Stand-in for a library-internal delayed loading indicator, under the name the project's merged
// runnable (androidx.activity.d_2) casts to; only the members that runnable touches.
package overlay;

import android.view.View;

public class LoadingOverlay {
    public long showTime;
    public View progressView;
    public View overlayView;
}

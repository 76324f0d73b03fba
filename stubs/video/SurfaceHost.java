// Stands in for media3-ui's SphericalGLSurfaceView as the merged dispatcher app.drm.TaskRunnable sees
// it: the video surface it made over its texture, and the listeners told when that surface goes.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceHost {
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /** Told when the video surface is created or destroyed. */
    public interface SurfaceListener {
        void onSurfaceDestroyed();
    }
}

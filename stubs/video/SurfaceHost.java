// Stands in for media3's SphericalGLSurfaceView as the merged dispatchers app.drm.TaskRunnable (case 2)
// and app.fragment.violation.ViolationTask (case 6) see it (not the library's class; ExoPlayer 2.19.1
// keeps these fields private): the video surface it made over its texture, and the listeners told when
// that surface comes and goes.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceHost {
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /** Told when the video surface is created (ExoPlayer's VideoSurfaceListener.onVideoSurfaceCreated) or
     *  destroyed (onSurfaceDestroyed, as app.drm.TaskRunnable calls it). */
    public interface SurfaceListener extends SphericalGLSurfaceView.VideoSurfaceListener {
        void onSurfaceDestroyed();
    }
}

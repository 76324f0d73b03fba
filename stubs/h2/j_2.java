// Stand-in for media3's androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView (renamed
// h2.j_2; media3 is not served, and ExoPlayer 2.19.1 keeps these fields private): a = surface
// listeners (ExoPlayer's SphericalGLSurfaceView.VideoSurfaceListener), g = current SurfaceTexture,
// h = current Surface.
package h2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    public final CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;
}

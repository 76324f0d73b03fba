// Stand-in for vl.a_2, the scrambled name of org.wysaid.view.ImageGLSurfaceView (android-gpuimage-plus:
// native libCGE, not served here). Fields: a = the native image handler (always null here, so the
// project's filter-intensity path never queues work), b = filter intensity, x = lock for y,
// y = number of intensity updates that may still be queued.
package vl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class a_2 extends GLSurfaceView {

    public Object a;
    public float b = 1.0f;
    public final Object x = new Object();
    public int y = 1;

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrambled name of ImageGLSurfaceView.OnSurfaceCreatedCallback. */
    public interface e_2 {

        void run();
    }
}

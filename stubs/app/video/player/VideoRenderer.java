// Stands in for the GL renderer of the video maker's transparent-video view library (not served): it
// keeps the shaders and key values the view was set up with, and hands the player's drawing surface
// to its callback once the view's surface exists. The colour-keying shaders are not run here.
package app.video.player;

import android.view.Surface;

public class VideoRenderer {
    /** Told when the surface the video is drawn into is ready. */
    public interface Callback {
        void surfacePrepared(Surface surface);
    }

    public final String vertexShader;
    public final String fragmentShader;
    /** Key colour and accuracy values, as read from the template. */
    public final float[] values;
    public Callback frameCallback;

    public VideoRenderer(String vertexShader, String fragmentShader, float[] values) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.values = values;
    }
}

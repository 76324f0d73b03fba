// Stands in for the transparent-video view library the video maker uses (not served): a TextureView
// that plays a MediaPlayer into its surface. The GL settings are kept as given; the renderer's
// callback receives the surface, and playback follows the player state below.
package app.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {

    public enum State {
        NOT_PREPARED, PREPARED, STARTED, PAUSED, STOPPED, RELEASE
    }

    /** Marks an object that hosts a playback callback of this view. */
    public interface PlayerListener {
    }

    /** The colour and depth sizes asked of the surface. */
    public final class ConfigChooser {
        public final int colorBits;
        public final int depthBits;

        public ConfigChooser(int colorBits, int depthBits) {
            this.colorBits = colorBits;
            this.depthBits = depthBits;
        }
    }

    public State state = State.NOT_PREPARED;
    public MediaPlayer mediaPlayer;
    /** True once the drawing surface exists and the player draws into it. */
    public boolean surfaceReady;
    public VideoRenderer renderer;
    public int glVersion;
    public ConfigChooser configChooser;
    public boolean preserveContextOnPause;
    private Surface surface;

    public VideoPlayerView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        glVersion = version;
    }

    public void setEGLConfigChooser(ConfigChooser chooser) {
        configChooser = chooser;
    }

    public void setRenderer(VideoRenderer renderer) {
        this.renderer = renderer;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveContextOnPause = preserve;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        setKeepScreenOn(screenOn);
    }

    /** Clears the player for a new data source. */
    public void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        state = State.NOT_PREPARED;
    }

    /** Prepares the player off the UI thread; callback hears when it is ready. */
    public void preparePlayer(final MediaPlayer.OnPreparedListener callback) {
        mediaPlayer.setOnPreparedListener(player -> {
            state = State.PREPARED;
            callback.onPrepared(player);
        });
        mediaPlayer.prepareAsync();
    }

    /** Asks for the current frame to be drawn again. */
    public void requestUpdate() {
        invalidate();
    }

    public void play() {
        if (mediaPlayer != null && (state == State.PREPARED || state == State.PAUSED || state == State.STOPPED)) {
            mediaPlayer.start();
            state = State.STARTED;
        }
    }

    public void pause() {
        if (mediaPlayer != null && state == State.STARTED) {
            mediaPlayer.pause();
            state = State.PAUSED;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (renderer != null && renderer.frameCallback != null) {
            renderer.frameCallback.surfacePrepared(surface);
        } else if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
            surfaceReady = true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surfaceReady = false;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

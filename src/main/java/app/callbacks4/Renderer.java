package app.callbacks4;

/**
 * BaseRenderer reads only the low three bits of supportsFormat when it builds an exception.
 */
public interface Renderer {
    interface RendererListener {
    }

    String getName();

    int supportsFormat(com.google.android.exoplayer2.Format format) throws com.google.android.exoplayer2.ExoPlaybackException;

    int getCapabilities() throws com.google.android.exoplayer2.ExoPlaybackException;
}

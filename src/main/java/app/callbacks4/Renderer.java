/*
 * Contract for a renderer's name, per-format support check and capability value. Its nested
 * listener interface declares no methods.
 */
package app.callbacks4;

public interface Renderer {
    interface RendererListener {
    }

    String getName();

    int supportsFormat(com.google.android.exoplayer2.Format format) throws PlayerException;

    int getCapabilities() throws PlayerException;
}

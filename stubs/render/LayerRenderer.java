// Stand-in for ExoPlayer's VideoRendererEventListener as the app's copy of its event dispatch uses it
// (app.callbacks4.ScratchFragment kind 1): the input-format callbacks, and LayerHolder for its
// EventDispatcher (whose listener field ExoPlayer 2.19.1 keeps private).
package render;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface LayerRenderer {

    /** The older input-format callback, called first; R8 dropped its format argument. */
    default void onChanged() {
    }

    /** Called when the renderer is disabled, with its final decoder counters. */
    default void onDisabled(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
    }

    /** Called when the renderer's input format changes. */
    void onLayerChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    /** Dispatches events to a listener on the handler's thread. */
    final class LayerHolder {
        public final Handler handler;
        public final LayerRenderer renderer;
        /** The same listener as renderer. */
        public final LayerRenderer listener;

        public LayerHolder(Handler handler, LayerRenderer renderer) {
            this.handler = handler;
            this.renderer = renderer;
            this.listener = renderer;
        }
    }
}

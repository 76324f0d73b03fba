// Stands in for the media3 audio renderer types a merged dispatcher (app.dispatch2.DispatchTask2 case
// 1) names: DecoderEvents is the audio sink's listener inside the renderer.
package app.dispatch2;

public final class DecoderTypes {
    private DecoderTypes() {
    }

    /** The listener the audio sink reports to; it belongs to one renderer. */
    public interface DecoderEvents {
    }
}

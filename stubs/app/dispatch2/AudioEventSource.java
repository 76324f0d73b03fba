// Stands in for media3's MediaCodecAudioRenderer as the merged dispatchers app.dispatch2.DispatchTask2
// (case 1) and app.fragment.violation.ViolationTask (case 3) see it (not the library's class): the
// renderer's audio event dispatcher, and its AudioSinkListener (Holder) that reaches it.
package app.dispatch2;

public class AudioEventSource {
    public final AudioEventListener.EventDispatcher dispatcher;

    public AudioEventSource(AudioEventListener.EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The audio sink's listener inside one renderer. */
    public static class Holder implements DecoderTypes.DecoderEvents {
        public final AudioEventSource owner;

        public Holder(AudioEventSource owner) {
            this.owner = owner;
        }
    }
}

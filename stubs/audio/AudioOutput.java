// Stands in for media3's AudioSink as the copied analytics listener and the merged dispatcher
// app.fragment.violation.ViolationTask (case 3) see it (not the library's class): only its
// AudioTrackConfig (the settings of one audio track), which ExoPlayer 2.19.1 does not have.
package audio;

public interface AudioOutput {

    /** The encoding, sample rate, channel mask and buffer size an audio track was made with. */
    final class Config {
        public final int encoding;
        public final int sampleRate;
        public final int channelConfig;
        public final boolean tunneling;
        public final boolean offload;
        public final int bufferSize;

        public Config(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.tunneling = tunneling;
            this.offload = offload;
            this.bufferSize = bufferSize;
        }
    }
}

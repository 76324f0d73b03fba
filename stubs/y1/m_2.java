// Stand-in for media3's androidx.media3.exoplayer.audio.AudioSink (renamed y1.m_2; media3 is not
// served): its AudioTrackConfig (a_2, media3 only) that ViolationTask case 3 forwards.
package y1;

public interface m_2 {

    /** AudioSink.AudioTrackConfig: encoding, sample rate, channel mask, tunneling, offload, buffer size. */
    final class a_2 {
        public final int a;
        public final int b;
        public final int c;
        public final boolean d;
        public final boolean e;
        public final int f;

        public a_2(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
            this.a = encoding;
            this.b = sampleRate;
            this.c = channelConfig;
            this.d = tunneling;
            this.e = offload;
            this.f = bufferSize;
        }
    }
}

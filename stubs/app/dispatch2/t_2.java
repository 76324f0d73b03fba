// Stand-in for media3's androidx.media3.exoplayer.mediacodec.MediaCodecRenderer (renamed
// app.dispatch2.t_2; media3 is not served): only its static lock h0.
package app.dispatch2;

public abstract class t_2 {
    public static final Object h0 = new Object();
}

/*
 * Forwards one int and two long values to an ExoPlayer listener, chosen by the action code. Code 0
 * calls onAudioUnderrun on an audio renderer listener. Any other code calls onBandwidthSample on a
 * bandwidth meter listener. The three fields are passed in the same order in both cases, so their
 * meaning depends on which listener receives them.
 */
package app.dispatch2;

public final class RangeTask implements Runnable {
    public final int action;
    public final Object target;
    public final int count;
    public final long time;
    public final long duration;

    /**
     * The action code is the last constructor argument, unlike in the other dispatch classes,
     * where it comes first.
     */
    public RangeTask(Object target, int count, long time, long duration, int action) {
        this.action = action;
        this.target = target;
        this.count = count;
        this.time = time;
        this.duration = duration;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.google.android.exoplayer2.audio.AudioRendererEventListener listener = (com.google.android.exoplayer2.audio.AudioRendererEventListener) this.target;
                int initFlag = com.google.android.exoplayer2.util.Util.SDK_INT;
                listener.onAudioUnderrun(this.count, this.time, this.duration);
                return;
            default:
                // Every code other than 0 lands here, so target must then be a
                // BandwidthMeter.EventListener.
                com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener this$02 = (com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener) this.target;
                this$02.onBandwidthSample(this.count, this.time, this.duration);
                return;
        }
    }
}

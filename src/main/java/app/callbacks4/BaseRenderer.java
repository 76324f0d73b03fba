/*
 * Base for the renderers here: it holds a renderer's lifecycle state, its current sample stream
 * and that stream's timing offsets, and leaves format handling to subclasses through the on*
 * hooks. The final methods move state between 0, 1 and 2. enable works only from 0 and start only
 * from 1. stop goes from 2 back to 1, disable goes from 1 back to 0, and reset or release work
 * only from 0. readData pulls samples from the stream and shifts their times by streamOffsetUs. It
 * tracks how far reading has got in readingPositionUs, where Long.MIN_VALUE marks a stream read to
 * its end.
 */
package app.callbacks4;


import java.io.IOException;

public abstract class BaseRenderer implements MediaRenderer, Renderer {
    /**
     * Cleared by both disable and reset, so no format is kept from one enable to the next.
     */
    public final com.google.android.exoplayer2.FormatHolder inputBuffer;
    public final Object lock = new Object();
    public final int trackType;
    public com.google.android.exoplayer2.analytics.PlayerId session;
    public com.google.android.exoplayer2.util.Clock clock;
    public com.google.android.exoplayer2.Timeline timeline;
    public int index;
    /**
     * Lifecycle state of 0, 1 or 2. enable, start, stop, disable, reset and release each check the
     * value they expect before acting.
     */
    public int state;
    public com.google.android.exoplayer2.source.SampleStream stream;
    public com.google.android.exoplayer2.Format[] streamFormats;
    /**
     * Added to every sample time and to every finite subsample offset that readData hands back, so
     * callers see times shifted by this amount.
     */
    public long streamOffsetUs;
    /**
     * Largest offset-adjusted sample time read so far, or Long.MIN_VALUE once an end-of-stream
     * buffer has been read.
     */
    public long readingPositionUs;
    public long startPositionUs;
    public RendererConfig configuration;
    public Renderer.RendererListener listener;
    /**
     * Set by setCurrentStreamFinal. While it is false, readData reports an end-of-stream buffer as
     * -3 instead of -4. While it is true, replaceStream's check fails.
     */
    public boolean streamFinal;
    /**
     * Re-entry guard around createRendererException's call to supportsFormat.
     */
    public boolean fallbackActive;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        inputBuffer = new com.google.android.exoplayer2.FormatHolder();
        // Starting at Long.MIN_VALUE makes hasReadStreamToEnd true until enable sets a real
        // position.
        readingPositionUs = Long.MIN_VALUE;
        timeline = com.google.android.exoplayer2.Timeline.EMPTY;
    }

    /**
     * Wraps a decoder query failure as a non-recoverable exception with code 4002, adding the
     * format's support level when it can be queried.
     */
    public final PlayerException createDecoderException(com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException cause, com.google.android.exoplayer2.Format format) {
        return createRendererException(4002, format, cause, false);
    }

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) throws PlayerException {
    }

    public void onStarted() throws PlayerException {
    }

    public void onStopped() {
    }

    public abstract void onDisable();

    public void onReleased() {
    }

    public abstract void onStreamChanged(com.google.android.exoplayer2.Format[] formats, long startPositionUs, long offsetUs)
            throws PlayerException;

    public abstract void onPositionReset(long positionUs, boolean joining) throws PlayerException;

    public void onReset() {
    }

    @Override
    public com.google.android.exoplayer2.util.MediaClock getMediaClock() {
        return null;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final void init(int index, com.google.android.exoplayer2.analytics.PlayerId session, com.google.android.exoplayer2.util.Clock clock) {
        this.index = index;
        this.session = session;
        this.clock = clock;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void enable(RendererConfig config, com.google.android.exoplayer2.Format[] formats, com.google.android.exoplayer2.source.SampleStream stream,
                             boolean joining, boolean mayRenderStartOfStream, long positionUs, long offsetUs, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriod) throws PlayerException {
        // Only from state 0. onEnabled runs before replaceStream triggers onStreamChanged, and
        // onPositionReset runs last, after streamFinal and both positions are set.
        com.google.android.exoplayer2.util.Assertions.checkState(state == 0);
        this.configuration = config;
        state = 1;
        onEnabled(joining, mayRenderStartOfStream);
        // replaceStream checks that streamFinal is false. The field starts false and disable
        // resets it, so a re-enable after disable passes that check.
        replaceStream(formats, stream, positionUs, offsetUs, mediaPeriod);
        streamFinal = false;
        // Overrides whatever replaceStream left in readingPositionUs, so even a stream that had
        // ended at Long.MIN_VALUE restarts at positionUs.
        readingPositionUs = startPositionUs = positionUs;
        onPositionReset(positionUs, joining);
    }

    @Override
    public final BaseRenderer getCapabilities2() {
        return this;
    }

    @Override
    public final void start() throws PlayerException {
        com.google.android.exoplayer2.util.Assertions.checkState(state == 1);
        state = 2;
        onStarted();
    }

    @Override
    public final void setPlaybackInfo(com.google.android.exoplayer2.Timeline timeline) {
        // Util.areEqual is null-safe, and an equal timeline leaves the stored instance in place.
        if (!com.google.android.exoplayer2.util.Util.areEqual(this.timeline, timeline)) {
            this.timeline = timeline;
        }
    }

    @Override
    public final void replaceStream(com.google.android.exoplayer2.Format[] formats, com.google.android.exoplayer2.source.SampleStream stream,
                                   long startPositionUs, long offsetUs, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriod) throws PlayerException {
        // Fails after setCurrentStreamFinal until disable or resetPosition clears the flag.
        com.google.android.exoplayer2.util.Assertions.checkState(!streamFinal);
        this.stream = stream;
        // Only an ended read position moves to the new stream's start. Otherwise the old position
        // is kept, so 5000000 stays even if the new stream starts at 8000000.
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = startPositionUs;
        }
        streamFormats = formats;
        streamOffsetUs = offsetUs;
        onStreamChanged(formats, startPositionUs, offsetUs);
    }

    @Override
    public final com.google.android.exoplayer2.source.SampleStream getStream() {
        return stream;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return streamFinal;
    }

    @Override
    public final long getReadingPositionUs() {
        return readingPositionUs;
    }

    @Override
    public final void setCurrentStreamFinal() {
        streamFinal = true;
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        com.google.android.exoplayer2.source.SampleStream stream = this.stream;
        // getClass() throws NullPointerException when no stream is set, for example before enable
        // or after disable.
        stream.getClass();
        stream.maybeThrowError();
    }

    @Override
    public final void resetPosition(long positionUs) throws PlayerException {
        // Clears the final flag and restarts both positions at positionUs, telling onPositionReset
        // this is not a join.
        streamFinal = false;
        readingPositionUs = startPositionUs = positionUs;
        onPositionReset(positionUs, false);
    }

    @Override
    public final void stop() {
        com.google.android.exoplayer2.util.Assertions.checkState(state == 2);
        state = 1;
        onStopped();
    }

    @Override
    public final void disable() {
        com.google.android.exoplayer2.util.Assertions.checkState(state == 1);
        // Only from state 1, so a started renderer must be stopped first. The stream references
        // and the final flag are dropped before onDisable runs.
        inputBuffer.clear();
        state = 0;
        stream = null;
        streamFormats = null;
        streamFinal = false;
        onDisable();
    }

    @Override
    public final void reset() {
        // Allowed only while the state is 0.
        com.google.android.exoplayer2.util.Assertions.checkState(state == 0);
        inputBuffer.clear();
        onReset();
    }

    @Override
    public final void release() {
        com.google.android.exoplayer2.util.Assertions.checkState(state == 0);
        onReleased();
    }

    public final PlayerException createRendererException(
            int errorCode,
            com.google.android.exoplayer2.Format format,
            Exception cause,
            boolean isRecoverable) {
        // 4 is the support value used when the format is null or its support cannot be queried.
        int formatSupport = 4;
        if (format != null && !fallbackActive) {
            // Prevent recursive re-entry from subclass overrides of supportsFormat().
            fallbackActive = true;
            try {
                // Only the low three bits of supportsFormat's result are kept, so 0x1C becomes 4.
                // A PlayerException from the query leaves the default value.
                formatSupport = supportsFormat(format) & 7;
            } catch (PlayerException ignored) {
                // Ignore, we are already failing.
            } finally {
                fallbackActive = false;
            }
        }
        // Type 1, this renderer's name and index, and the format with its support value go into
        // the exception.
        return new PlayerException(
                1, cause, errorCode, getName(), index, format, format == null ? 4 : formatSupport, isRecoverable);
    }

    /**
     * Reads from the current stream into formatHolder or buffer and returns the stream's result
     * code, with the adjustments below. A stream must be set.
     */
    public final int readData(
            com.google.android.exoplayer2.FormatHolder formatHolder,
            com.google.android.exoplayer2.decoder.DecoderInputBuffer buffer,
            int readFlags) {
        com.google.android.exoplayer2.source.SampleStream stream = this.stream;
        stream.getClass();
        int result = stream.readData(formatHolder, buffer, readFlags);

        // In this branch the buffer was filled, either with a sample or with an end-of-stream
        // marker.
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                readingPositionUs = Long.MIN_VALUE;
                // readingPositionUs records the end either way. The caller gets -4 only once
                // setCurrentStreamFinal has been called, and -3 before that.
                return streamFinal ? -4 : -3;
            }
            // The buffer value is shifted in place by streamOffsetUs. With timeUs = 1000 and an offset
            // of 500 it becomes 1500, and readingPositionUs never moves backwards.
            long adjustedTimeUs = buffer.timeUs += streamOffsetUs;
            readingPositionUs = Math.max(readingPositionUs, adjustedTimeUs);
        } else if (result == -5) {
            // In this branch a new format was placed in formatHolder. getClass() throws
            // NullPointerException if that format is null.
            com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) formatHolder.format;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE is kept as is. Any other subsample offset is shifted, so 200 with
            // streamOffsetUs 500 becomes 700. The shifted value goes into a Format rebuilt through
            // buildUpon and put back in the holder.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                com.google.android.exoplayer2.Format.Builder formatBuilder = format.buildUpon();
                formatBuilder.setSubsampleOffsetUs(subsampleOffsetUs + streamOffsetUs);
                formatHolder.format = formatBuilder.build();
            }
        }
        return result;
    }

    @Override
    public int getCapabilities() throws PlayerException {
        // Reports 0 unless a subclass overrides it.
        return 0;
    }

    @Override
    public void handleMessage(int what, Object object) throws PlayerException {
        // Do nothing.
    }

    @Override
    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
        // Do nothing.
    }

    @Override
    public void allowEarlyRendering() {
        // Do nothing.
    }
}

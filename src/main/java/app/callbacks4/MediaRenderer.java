package app.callbacks4;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;

import java.io.IOException;

/**
 * A renderer driven by the player. It also accepts player messages through PlayerMessage.Target.
 * Positions and offsets whose names end in Us are in microseconds.
 */
public interface MediaRenderer extends PlayerMessage.Target {
    void disable();

    boolean hasReadStreamToEnd();

    void reset();

    boolean isEnded();

    String getName();

    int getState();

    SampleStream getStream();

    void setTimeline(Timeline timeline);

    void init(int index, PlayerId playerId, Clock clock);

    boolean isReady();

    void setCurrentStreamFinal();

    void clearStream();

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaItem) throws PlayerException;

    Renderer getCapabilities2();

    void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws PlayerException;

    void render(long positionUs, long elapsedRealtimeUs) throws PlayerException;

    void release();

    void maybeThrowStreamError() throws IOException;

    void start() throws PlayerException;

    void stop();

    long getReadingPositionUs();

    void resetPosition(long positionUs) throws PlayerException;

    boolean isCurrentStreamFinal();

    /**
     * startPositionUs and offsetUs are in microseconds.
     */
    void enable(RendererConfig configuration, Format[] formats, SampleStream stream, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaItem) throws PlayerException;

    MediaClock getMediaClock();

    int getTrackType();

    /** Stores the timeline of the current playback info (BaseRenderer keeps it if it changed). */
    void setPlaybackInfo(Timeline timeline);

    /** Lets the renderer render before the stream has started (BaseRenderer does nothing). */
    void allowEarlyRendering();

    /**
     * Receives a renderer's sleep and wakeup notifications.
     */
    interface RendererListener {
        void onSleep();

        void onWakeup();

        /** The sleep notification under the name PlayerEventBridge implements (its onSleep calls it). */
        void onReady();

        /** The wakeup notification under the name PlayerEventBridge implements (its onWakeup calls it). */
        void onEnded();
    }
}

package app.callbacks4;

import analytics.PlayerId;
import media.Format;
import media.Timeline;
import source.MediaSource;
import source.SampleStream;
import util.Clock;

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

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs, MediaSource.MediaItem mediaItem) throws PlayerException;

    RendererCapabilities getCapabilities();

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
    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, MediaSource.MediaItem mediaItem) throws PlayerException;

    MediaClock getMediaClock();

    int getTrackType();

    /**
     * Receives a renderer's sleep and wakeup notifications.
     */
    interface RendererListener {
        void onSleep();

        void onWakeup();
    }
}

/*
 * Lists the low-level media events a player-side listener receives: decoder setup and release,
 * input formats with reuse evaluations, dropped and rendered frames, audio position and underruns,
 * enable and disable with DecoderCounters, and errors. These come on top of the media source,
 * bandwidth and DRM events it inherits. attachPlayer hands the listener a Player together with a
 * Looper. Of the methods declared here, only the eight trailing state callbacks have default
 * bodies, so implementers must supply every other one.
 */
package app.callback;

import android.os.Looper;

import audio.AudioOutput;
import app.drm.DrmSessionEvents;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.Format;
import media.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface PlayerListener extends Player.ViewCallbacks, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEvents {
    void onAudioDecoderInitialized(long timestampMs, long durationMs, String decoderName);

    void onAudioDecoderReleasedFrames(int count, long firstMs, long secondMs);

    void onVideoDecoderInitialized(long timestampMs, long durationMs, String decoderName);

    void attachPlayer(Player player, Looper looper);

    void onMediaSourceLoaded(ImmutableList result, MediaSource.MediaPeriodId item);

    void onStop();

    void onAudioEnabled(DecoderCounters stats);

    void onAudioCodecError(String message);

    void onVideoDecoderCounter(DecoderCounters stats);

    void onAudioInputFormat(Format format, DecoderReuseEvaluation reuseInfo);

    /**
     * Carries a frame count together with a time span in milliseconds.
     */
    void onVideoFrameDropped(int count, long elapsedMs);

    void setTimelineSource(TimelineSource source);

    void onVideoCodecInitialized(String decoderName);

    void onAudioSessionReleased(AudioOutput.Config config);

    void onAudioPositionUpdate(int count, long elapsedMs);

    void onVideoSessionReleased(AudioOutput.Config config);

    void onAudioException(Exception exception);

    void onAudioBufferUnderrun(long positionMs);

    void onAudioDisabled(DecoderCounters stats);

    void release();

    void onVideoDisabled(DecoderCounters stats);

    void onVideoException(Exception exception);

    void onDrmException(Exception exception);

    void onVideoInputFormat(Format format, DecoderReuseEvaluation reuseInfo);

    /**
     * output is an untyped Object, so implementers must check its type before using it.
     */
    void onVideoFrameRendered(long timestampMs, Object output);

    /*
     * The eight parameterless player events the ListenerSet dispatchers send (EventDispatcher ids 0 to
     * 3, ActionDispatcher2 ids 0 to 3); a listener that has nothing to do for one keeps the default.
     */
    default void onPrepared() {
    }

    default void onStarted() {
    }

    default void onPaused() {
    }

    default void onStopped() {
    }

    default void onBuffering() {
    }

    default void onReady() {
    }

    default void onEnded() {
    }

    default void onReleased() {
    }
}

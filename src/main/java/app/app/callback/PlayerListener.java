package app.callback;

import android.os.Looper;

import audio.AudioOutput;
import app.drm.DrmSessionEvents;
import handlers.DecoderReuseInfo;
import handlers.DecoderStats;
import jobs.JobResult;
import media.Layer;
import media.Player;
import source.MediaSource;
import source.PageLoader;
import transfer.TransferMeter;

/**
 * Receives player, loading, transfer and DRM events. Parameters named in Ms hold milliseconds, and
 * the decoder callbacks pass the decoder name last.
 */
public interface PlayerListener extends Player.ViewCallbacks, PageLoader, TransferMeter.Listener, DrmSessionEvents {
    void onAudioDecoderInitialized(long timestampMs, long durationMs, String decoderName);

    void onAudioDecoderReleasedFrames(int count, long firstMs, long secondMs);

    void onVideoDecoderInitialized(long timestampMs, long durationMs, String decoderName);

    /**
     * The looper is given together with the player it belongs to.
     */
    void attachPlayer(Player player, Looper looper);

    void onMediaSourceLoaded(JobResult result, MediaSource.MediaItem item);

    void onStop();

    void onAudioEnabled(DecoderStats stats);

    void onAudioCodecError(String message);

    void onVideoDecoderCounter(DecoderStats stats);

    void onAudioInputFormat(Layer format, DecoderReuseInfo reuseInfo);

    void onVideoFrameDropped(int count, long elapsedMs);

    void setTimelineSource(TimelineSource source);

    void onVideoCodecInitialized(String decoderName);

    void onAudioSessionReleased(AudioOutput.Config config);

    void onAudioPositionUpdate(int count, long elapsedMs);

    void onVideoSessionReleased(AudioOutput.Config config);

    void onAudioException(Exception exception);

    void onAudioBufferUnderrun(long positionMs);

    void onAudioDisabled(DecoderStats stats);

    void release();

    void onVideoDisabled(DecoderStats stats);

    void onVideoException(Exception exception);

    void onDrmException(Exception exception);

    void onVideoInputFormat(Layer format, DecoderReuseInfo reuseInfo);

    void onVideoFrameRendered(long timestampMs, Object output);
}

/*
 * Declares the callbacks an audio renderer reports through, plus a nested dispatcher that holds a
 * Handler and the listener to call. Only onAudioTrackInitialized has a default body, so
 * implementers must supply every other method. The dispatcher's enabled() posts a TaskDispatcher
 * of kind 4, carrying the dispatcher itself and the counters, onto the handler. The work therefore
 * runs on the handler's looper thread rather than the caller's.
 */
package app.dispatch2;

import android.os.Handler;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import app.callbacks4.PlayerCore;
import app.dispatch.TaskDispatcher;
import com.google.android.exoplayer2.Format;
import audio.AudioOutput;

/**
 * Receives audio renderer events.
 */
public interface AudioEventListener {
    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuse);

    void onDecoderReleased(String decoderName);

    void onAudioEnabled(DecoderCounters audioCounters);

    void onAudioDisabled(DecoderCounters audioCounters);

    void onSkipSilenceChanged(boolean skipSilenceEnabled);

    void onSinkError(Exception sinkError);

    void onPositionAdvanced(long positionMs);

    void onDecoderEnabled(DecoderCounters decoderCounters);

    void onDecoderDisabled(DecoderCounters decoderCounters);

    void onCodecError(Exception codecError);

    @Deprecated
    void onLegacyEvent();

    /**
     * An audio track was made with the given config (media3's onAudioTrackInitialized, which ExoPlayer
     * 2.19.1 does not have; posted by app.fragment.violation.ViolationTask case 3). Does nothing unless
     * overridden.
     */
    default void onAudioTrackInitialized(AudioOutput.Config audioTrackConfig) {
    }

    /**
     * Dispatches events to an {@link AudioEventListener} through a {@link Handler}.
     */
    final class EventDispatcher {
        public final Handler handler;
        public final AudioEventListener listener;

        /**
         * The ComponentListener is stored as the AudioEventListener that posted tasks read back
         * through the public listener field. A null handler is accepted and makes enabled() drop
         * the event.
         */
        public EventDispatcher(Handler handler, PlayerCore.ComponentListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public final void enabled(DecoderCounters decoderCounters) {
            synchronized (decoderCounters) {
            }
            if (handler != null) {
                handler.post(new TaskDispatcher(4, this, decoderCounters));
            }
        }
    }
}

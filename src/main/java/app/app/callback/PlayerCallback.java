/*
 * Declares the player-event callbacks that the dispatcher classes in this package invoke, plus two
 * value types that describe when events happened. EventTimeSnapshot records the timeline, window,
 * media period and positions both at an event and at the current moment. EventFlags pairs the
 * flags raised in one batch with the snapshot for each flag. Most callbacks take no arguments, so
 * an implementer learns which event occurred only from the method that was called.
 */
package app.callback;

import android.util.SparseArray;

import java.util.Arrays;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public interface PlayerCallback {

    void onPlayWhenReadyChanged();

    void onPlaybackSuppressionReasonChanged();

    @Deprecated
    void onLoadStarted();

    void onIsLoadingChanged();

    void onSeekStarted();

    void onRenderedFirstFrame();

    void onSeekCompleted();

    void onPlaybackStateChanged();

    void onTimelineChanged();

    @Deprecated
    void onPlayerError();

    void onMediaItemTransition();

    void onPlayerStateChanged();

    /**
     * Receives the int held by the ActionHolder that dispatches it.
     */
    void onRepeatModeChanged(int repeatMode);

    @Deprecated
    void onTracksChangedLegacy();

    void onVolumeChanged();

    @Deprecated
    void onMetadataChangedLegacy();

    void onCuesChanged();

    void onDeviceInfoChanged();

    void onSkipSilenceChanged();

    void onSurfaceSizeChanged();

    void onVideoSizeChanged();

    void onAudioSessionIdChanged();

    void onAudioAttributesChanged();

    void onPositionDiscontinuity();

    void onPlaybackParametersChanged();

    void onShuffleModeChanged();

    void onStop();

    void onDrmKeysLoaded();

    void onDrmSessionAcquired();

    void onDrmSessionReleased();

    @Deprecated
    void onDownstreamFormatChanged();

    void onUpstreamDiscarded();

    void onLoadCompleted();

    void onLoadError();

    void onTrackSelectionChanged(TrackSelection selection);

    void onRenderedVideo();

    void onAudioEnabled(DecoderCounters stats);

    void onLoadCanceled();

    void onDrmSessionReleasedAll();

    /**
     * Called with the player and the flags raised together; events.eventTimes holds snapshots only
     * for those flags.
     */
    void onEvents(Player player, EventFlags events);

    @Deprecated
    void onBandwidthSample();

    void onMediaMetadataChanged(MediaLoadData data);

    void onSeekProcessed();

    void onAudioPositionAdvancing(EventTimeSnapshot eventTime, int count, long elapsedMs);

    void onSurfaceCreated();

    void onAudioUnderrun();

    void onAudioDecoderReleased();

    @Deprecated
    void onVideoDecoderReleased();

    void onVideoEnabled();

    void onVideoInputFormatChanged();

    void onAudioInputFormatChanged();

    @Deprecated
    void onDroppedFrames();

    void onDrmSessionManagerError();

    void onPlayerReleased();

    void onVideoFrameProcessingOffset();

    void onPlaybackError(PlaybackException error);

    @Deprecated
    void onVideoDisabled();

    void onAudioDisabled();

    void onCues();

    void onSkipSilenceEnabledChanged();

    void onLoadStartedSignal();

    void onMediaPeriodCreated();

    void onMediaPeriodReleased();

    void onReadingStarted();

    @Deprecated
    void onAudioSinkError();

    void onDecoderInitialized(EventTimeSnapshot eventTime, MediaLoadData data);

    @Deprecated
    void onVideoCodecError();

    void onUpstreamDiscardedSignal();

    /**
     * Bundles the flags raised together with one snapshot per flag. The constructor copies only
     * the flagged entries into a new SparseArray, so later changes to the array passed in do not
     * show here.
     */
    final class EventFlags {
        public final SparseArray<EventTimeSnapshot> eventTimes;
        public final FlagSet flags;

        public EventFlags(FlagSet flags, SparseArray<EventTimeSnapshot> eventTimes) {
            super();
            this.flags = flags;
            // Sized to the flag count, since exactly one entry is appended per flag.
            SparseArray<EventTimeSnapshot> flaggedTimes = new SparseArray<>(flags.size());
            for(int i = 0; i < flags.size(); ++i) {
                int flag = flags.get(i);
                // A flag with no entry in eventTimes yields null here, so the next line throws
                // NullPointerException and no EventFlags is built.
                EventTimeSnapshot eventTime = eventTimes.get(flag);
                // every flagged event must have a recorded time
                eventTime.getClass();
                flaggedTimes.append(flag, eventTime);
            }
            this.eventTimes = flaggedTimes;
        }

        /**
         * Membership is decided by the FlagSet alone, not by eventTimes.
         */
        public final boolean contains(int flag) {
            return this.flags.contains(flag);
        }
    }

    /**
     * Record of one event's timing, with final fields: realtimeMs; then the timeline, window,
     * media period and position the event refers to; then the current timeline, window, period and
     * position, and the total buffered duration. Compared by value.
     */
    final class EventTimeSnapshot {
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long eventPositionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long currentPositionMs;
        public final long totalBufferedDurationMs;

        public EventTimeSnapshot(
                long realtimeMs,
                Timeline timeline,
                int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId,
                long eventPositionMs,
                Timeline currentTimeline,
                int currentWindowIndex,
                MediaSource.MediaPeriodId currentMediaPeriodId,
                long currentPositionMs,
                long totalBufferedDurationMs) {
            super();
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public final boolean equals(Object other) {
            // True only when all ten fields match. Primitives are compared with != and object
            // fields with Util.areEqual, which treats two nulls as equal.
            boolean same = true;
            if(this == other) {
                return true;
            }
            // Requires exactly this class; because the class is final, this only rules out objects
            // of other types.
            if(other != null && EventTimeSnapshot.class == other.getClass()) {
                EventTimeSnapshot snapshot = (EventTimeSnapshot)other;
                if(this.realtimeMs != snapshot.realtimeMs || this.windowIndex != snapshot.windowIndex || this.eventPositionMs != snapshot.eventPositionMs || this.currentWindowIndex != snapshot.currentWindowIndex || this.currentPositionMs != snapshot.currentPositionMs || this.totalBufferedDurationMs != snapshot.totalBufferedDurationMs || !Util.areEqual(this.timeline, snapshot.timeline) || !Util.areEqual(this.mediaPeriodId, snapshot.mediaPeriodId) || !Util.areEqual(this.currentTimeline, snapshot.currentTimeline)) {
                    same = false;
                }
                else {
                    // Reached only when the first nine fields match, so comparing
                    // currentMediaPeriodId alone decides the result.
                    same = Util.areEqual(this.currentMediaPeriodId, snapshot.currentMediaPeriodId);
                }
                return same;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so equal snapshots get equal
            // hashes; the longs and ints are boxed into the array first.
            return Arrays.hashCode(new Object[]{this.realtimeMs, this.timeline, this.windowIndex, this.mediaPeriodId, this.eventPositionMs, this.currentTimeline, this.currentWindowIndex, this.currentMediaPeriodId, this.currentPositionMs, this.totalBufferedDurationMs});
        }
    }

    void onReload();

    void onPlayerReady();

    void onModeChanged();

    /**
     * An overload of onLoadError taking a ResponseData; implementers must provide both forms.
     */
    void onLoadError(app.media.ResponseData data);
}

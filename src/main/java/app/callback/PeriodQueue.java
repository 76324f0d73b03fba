/*
 * Maps playback event times to periods. Each period is a PeriodHolder under an id from
 * idGenerator, and one of them may be current. updateQueueForEvent creates holders and marks them
 * prepared. The first time a non-ad current period is confirmed, the PlaybackMetricsListener
 * finishes its previous session and starts one under that id. onTimelineChanged drops holders that
 * canReuse says the event has passed and reports their sessions finished; releaseAll does this for
 * every holder. lastPositionUs keeps the last current sequence so events from earlier sequences
 * are ignored, and the event methods need listener set.
 */
package app.callback;

import android.media.metrics.PlaybackMetrics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import app.compat.BuilderCompat;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import app.util.Objects2;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Keeps the periods seen during playback, each under a generated id, and tracks which of them is
 * the current one.
 */
public final class PeriodQueue {

    /**
     * Supplies the ids of new holders; each value is cast to String.
     */
    public static final RandomTokenSupplier idGenerator = new RandomTokenSupplier();
    public static final Random random = new Random();

    public final Timeline.Window windowInfo;
    public final Timeline.Period periodInfo;
    /**
     * Holders by id; currentPeriodId is either one of these keys or null.
     */
    public final HashMap<String, PeriodHolder> periodHolders;

    public PeriodListener listener;
    public Timeline timeline;
    /**
     * Id of the current holder; null when none is current, for example after resetCurrent.
     */
    public String currentPeriodId;
    /**
     * Window sequence number of the last current holder that had one, despite the name; -1 until
     * then.
     */
    public long lastPositionUs;

    public PeriodQueue() {
        windowInfo = new Timeline.Window();
        periodInfo = new Timeline.Period();
        periodHolders = new HashMap<>();
        timeline = Timeline.EMPTY;
        // Starting at -1 makes the minimum accepted sequence lastPositionUs + 1 = 0.
        lastPositionUs = -1;
    }

    /**
     * Makes the period of the given event time the current one.
     */
    @RequiresNonNull("listener")
    public final void onEventTimeStateChanged(PlayerCallback.EventTimeSnapshot eventTime) {
        // An empty timeline ends the current period but leaves its holder in the map.
        if (eventTime.timeline.isEmpty()) {
            if (currentPeriodId != null) {
                PeriodHolder holder = periodHolders.get(currentPeriodId);
                Objects.requireNonNull(holder);
                resetCurrent(holder);
            }
            return;
        }
        // The holder that was current before this event, kept so a change of ad can be detected
        // below.
        PeriodHolder currentPeriod = periodHolders.get(currentPeriodId);
        // The event's period becomes current before updateQueueForEvent, so that call measures the
        // sequence against this holder.
        currentPeriodId = getOrCreateHolder(eventTime.windowIndex, eventTime.mediaPeriodId).id;
        updateQueueForEvent(eventTime);

        MediaSource.MediaPeriodId adMediaPeriodId = eventTime.mediaPeriodId;
        if (adMediaPeriodId != null && adMediaPeriodId.isAd()) {
            // Holds the ad's window sequence number, which is compared with the earlier holder's
            // positionUs.
            long newEventContentPositionUs = adMediaPeriodId.windowSequenceNumber;
            if (currentPeriod == null
                    || currentPeriod.positionUs != newEventContentPositionUs
                    || currentPeriod.mediaPeriodId == null
                    || currentPeriod.mediaPeriodId.adGroupIndex != adMediaPeriodId.adGroupIndex
                    || currentPeriod.mediaPeriodId.adIndexInAdGroup
                    != adMediaPeriodId.adIndexInAdGroup) {
                // Another ad became current: make sure its content period is known as well.
                MediaSource.MediaPeriodId contentMediaPeriodId =
                        new MediaSource.MediaPeriodId(
                                adMediaPeriodId.periodUid, newEventContentPositionUs);
                // Looks up or creates the content holder with the same period uid and sequence but
                // no ad indices.
                getOrCreateHolder(eventTime.windowIndex, contentMediaPeriodId);
                Objects.requireNonNull(listener);
            }
        }
    }

    /**
     * Removes the periods that can be reused for the given event time and then updates the current
     * period.
     */
    public final synchronized void onTimelineChanged(
            PlayerCallback.EventTimeSnapshot eventTime, int reason) {
        // Throws NullPointerException when no listener has been set.
        Objects.requireNonNull(listener);
        boolean isReasonZero = reason == 0;
        for (Iterator<PeriodHolder> iterator = periodHolders.values().iterator();
             iterator.hasNext(); ) {
            PeriodHolder holder = iterator.next();
            // Holders the event has passed are removed. Only prepared holders had a session, so
            // only they are reported as finished.
            if (holder.canReuse(eventTime)) {
                iterator.remove();
                if (holder.prepared) {
                    boolean isCurrentPeriodRemoved = holder.id.equals(currentPeriodId);
                    if (isReasonZero && isCurrentPeriodRemoved) {
                        boolean notified = holder.notified;
                    }
                    // Clearing the current id records the removed holder's sequence in
                    // lastPositionUs, so later events from older sequences are ignored.
                    if (isCurrentPeriodRemoved) {
                        resetCurrent(holder);
                    }
                    ((PlaybackMetricsListener) listener).onSessionFinished(eventTime, holder.id);
                }
            }
        }

        // The event's period is then made current among the remaining holders.
        onEventTimeStateChanged(eventTime);
    }

    /** Returns the id of the period for the given media period in the given timeline. */
    public final synchronized String getOrCreatePeriodId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        // Finds the window of the period uid in the given timeline, using periodInfo as scratch,
        // so the holder is matched by window and media period.
        int windowIndex =
                timeline
                        .getPeriodByUid(mediaPeriodId.periodUid, this.periodInfo)
                        .windowIndex;
        PeriodHolder holder = getOrCreateHolder(windowIndex, mediaPeriodId);
        return holder.id;
    }

    /** Releases all held periods. */
    public final synchronized void releaseAll(PlayerCallback.EventTimeSnapshot eventTime) {
        // Ends the current period first so lastPositionUs keeps its sequence. The map is then
        // emptied, and each prepared holder is reported finished when a listener is set.
        if (currentPeriodId != null) {
            PeriodHolder holder = periodHolders.get(currentPeriodId);
            Objects.requireNonNull(holder);
            resetCurrent(holder);
        }
        for (Iterator<PeriodHolder> iterator = periodHolders.values().iterator();
             iterator.hasNext(); ) {
            PeriodHolder holder = iterator.next();
            iterator.remove();
            if (holder.prepared) {
                PeriodListener periodListener = listener;
                if (periodListener != null) {
                    ((PlaybackMetricsListener) periodListener).onSessionFinished(eventTime, holder.id);
                }
            }
        }
    }

    public final void resetCurrent(PeriodHolder holder) {
        // A holder with no sequence (-1) leaves lastPositionUs unchanged; the holder itself stays
        // in the map.
        if (holder.positionUs != -1) {
            lastPositionUs = holder.positionUs;
        }
        currentPeriodId = null;
    }

    /** Returns the holder that matches the window and media period, creating one if none does. */
    public final PeriodHolder getOrCreateHolder(
            int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        HashMap<String, PeriodHolder> holders = periodHolders;
        PeriodHolder best = null;
        // Among matching holders the lowest known sequence wins. A holder with -1 is taken
        // whenever it is reached, and after that only another -1 holder can replace it.
        long bestWindowSequenceNumber = Long.MAX_VALUE;
        for (PeriodHolder period : holders.values()) {
            // A holder of the same window that has no sequence yet adopts the event's sequence if
            // it is not below the minimum. Example: lastPositionUs 4 and no current holder give a
            // minimum of 5, so 5 is adopted and 3 is not.
            if (period.positionUs == -1 && windowIndex == period.windowIndex && mediaPeriodId != null) {
                // The sequence number is taken over only if it is not behind the current period.
                PeriodHolder currentPeriodHolder = periodHolders.get(currentPeriodId);
                long minWindowSequenceNumber;
                if (currentPeriodHolder == null
                        || (minWindowSequenceNumber = currentPeriodHolder.positionUs) == -1) {
                    minWindowSequenceNumber = 1L + lastPositionUs;
                }
                long windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
                if (windowSequenceNumber >= minWindowSequenceNumber) {
                    period.positionUs = windowSequenceNumber;
                }
            }
            MediaSource.MediaPeriodId periodMediaId = period.mediaPeriodId;
            // Without a media period only the window index has to match.
            if (mediaPeriodId == null) {
                if (windowIndex != period.windowIndex) {
                    continue;
                }
            } else {
                long windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
                // A content holder matches a non-ad event with the same sequence; an ad holder
                // matches the same sequence, ad group and ad index.
                if (periodMediaId == null
                        ? mediaPeriodId.isAd() || windowSequenceNumber != period.positionUs
                        : windowSequenceNumber != periodMediaId.windowSequenceNumber
                        || mediaPeriodId.adGroupIndex != periodMediaId.adGroupIndex
                        || mediaPeriodId.adIndexInAdGroup != periodMediaId.adIndexInAdGroup) {
                    continue;
                }
            }
            long positionUs = period.positionUs;
            if (positionUs != -1 && positionUs >= bestWindowSequenceNumber) {
                // When sequences are equal and both holders are ads, the later ad holder replaces
                // the earlier one.
                if (positionUs == bestWindowSequenceNumber) {
                    int sdkInt = Objects2.SDK_INT;
                    if (best.mediaPeriodId != null && periodMediaId != null) {
                        best = period;
                    }
                }
                continue;
            }
            best = period;
            bestWindowSequenceNumber = positionUs;
        }
        // When nothing matches, a new holder is stored under a fresh id.
        if (best == null) {
            String newUid = (String) idGenerator.get();

            best = new PeriodHolder(newUid, windowIndex, mediaPeriodId);
            holders.put(newUid, best);
        }
        return best;
    }

    /**
     * Creates the holders needed for the given event time and reports the current period to the
     * metrics listener once it becomes active.
     */
    public final synchronized void updateQueueForEvent(PlayerCallback.EventTimeSnapshot eventTime) {
        Objects.requireNonNull(listener);
        if (eventTime.timeline.isEmpty()) {
            return;
        }

        if (eventTime.mediaPeriodId != null) {
            long windowSequenceNumber = eventTime.mediaPeriodId.windowSequenceNumber;
            PeriodHolder currentHolder = periodHolders.get(currentPeriodId);
            long minWindowSequenceNumber;
            // The minimum is the current holder's sequence, or lastPositionUs + 1 when there is no
            // current holder or it has none.
            if (currentHolder == null || (minWindowSequenceNumber = currentHolder.positionUs) == -1) {
                minWindowSequenceNumber = lastPositionUs + 1L;
            }
            // Events of periods behind the current one are ignored.
            if (windowSequenceNumber < minWindowSequenceNumber) {
                return;
            }
            PeriodHolder reservedHolder = periodHolders.get(currentPeriodId);
            // While the current holder has no sequence yet, events from another window are dropped
            // too.
            if (reservedHolder != null
                    && reservedHolder.positionUs == -1
                    && reservedHolder.windowIndex != eventTime.windowIndex) {
                return;
            }
        }

        PeriodHolder newPlayingPeriodHolder =
                getOrCreateHolder(eventTime.windowIndex, eventTime.mediaPeriodId);
        // A holder becomes current here only if none is current yet.
        if (currentPeriodId == null) {
            currentPeriodId = newPlayingPeriodHolder.id;
        }

        // For an ad, the content period it belongs to is prepared as well.
        if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
            MediaSource.MediaPeriodId playingAdMediaPeriodId =
                    new MediaSource.MediaPeriodId(eventTime.mediaPeriodId.periodUid, eventTime.mediaPeriodId.windowSequenceNumber, eventTime.mediaPeriodId.adGroupIndex);
            PeriodHolder adPeriodHolder = getOrCreateHolder(eventTime.windowIndex, playingAdMediaPeriodId);
            if (!adPeriodHolder.prepared) {
                adPeriodHolder.prepared = true;
                eventTime.timeline.getPeriodByUid(
                        eventTime.mediaPeriodId.periodUid, periodInfo);
                // The ad group's start time plus the period's offset in the window, both in
                // milliseconds, clamped at 0.
                long adPositionMs =
                        Math.max(
                                0L,
                                Objects2.usToMs(periodInfo.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex))
                                        + Objects2.usToMs(periodInfo.positionInWindowUs));
                Objects.requireNonNull(listener);
            }
        }

        // Each holder is marked prepared once; only prepared holders are reported when removed or
        // released.
        if (!newPlayingPeriodHolder.prepared) {
            newPlayingPeriodHolder.prepared = true;
            Objects.requireNonNull(listener);
        }
        // The notified flag lets a holder start a metrics session at most once.
        if (newPlayingPeriodHolder.id.equals(currentPeriodId) && !newPlayingPeriodHolder.notified) {
            newPlayingPeriodHolder.notified = true;
            PeriodListener periodListener = listener;
            String periodId = newPlayingPeriodHolder.id;
            PlaybackMetricsListener metricsListener = (PlaybackMetricsListener) periodListener;
            Objects.requireNonNull(metricsListener);
            MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
            // Only content periods start a session: the previous one is finished, the new one
            // takes this id and a fresh metrics builder, and its timeline metrics are filled in.
            if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
                metricsListener.finishCurrentSession();
                metricsListener.activeSessionId = periodId;
                metricsListener.metricsBuilder = BuilderCompat.wrap(new PlaybackMetrics.Builder()).setPlayerName("AndroidXMedia3").setPlayerVersion(com.google.android.exoplayer2.ExoPlayerLibraryInfo.VERSION);
                metricsListener.updateTimelineMetrics(eventTime.timeline, eventTime.mediaPeriodId);
            }
        }
    }

    /**
     * One tracked period. positionUs holds its window sequence number, or -1 while unknown, and
     * mediaPeriodId is kept only for ads.
     */
    public final class PeriodHolder {

        public boolean prepared;
        public boolean notified;
        public final String id;

        public int windowIndex;
        public long positionUs;
        public MediaSource.MediaPeriodId mediaPeriodId;

        public PeriodHolder(
                String uid, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.id = uid;
            this.windowIndex = windowIndex;
            this.positionUs = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Tells whether the event has moved past this holder, so the holder can be dropped.
         */
        public final boolean canReuse(PlayerCallback.EventTimeSnapshot eventTime) {
            if (eventTime.mediaPeriodId == null) {
                // An event without a media period has passed any holder from a different window.
                return this.windowIndex != eventTime.windowIndex;
            }

            if (this.positionUs == -1) {
                // No window sequence is known yet for this period.
                return false;
            }
            if (eventTime.mediaPeriodId.windowSequenceNumber > this.positionUs) {
                // The event belongs to a later window sequence.
                return true;
            }
            if (this.mediaPeriodId == null) {
                return false;
            }

            // Here the holder is an ad and the event is not from a later sequence, so the periods
            // are compared by their index in the event's timeline.
            Timeline timeline = eventTime.timeline;
            int newPeriodIndex =
                    timeline.getIndexOfPeriod(eventTime.mediaPeriodId.periodUid);
            int oldPeriodIndex =
                    timeline.getIndexOfPeriod(this.mediaPeriodId.periodUid);

            if (eventTime.mediaPeriodId.windowSequenceNumber
                    < this.mediaPeriodId.windowSequenceNumber
                    || newPeriodIndex < oldPeriodIndex) {
                return false;
            }
            if (newPeriodIndex > oldPeriodIndex) {
                // The event is in a later period.
                return true;
            }

            if (eventTime.mediaPeriodId.isAd()) {
                int newGroupIndex = eventTime.mediaPeriodId.adGroupIndex;
                int newIndexInGroup = eventTime.mediaPeriodId.adIndexInAdGroup;

                int oldGroupIndex = this.mediaPeriodId.adGroupIndex;
                int oldIndexInGroup = this.mediaPeriodId.adIndexInAdGroup;

                if (newGroupIndex > oldGroupIndex) {
                    // The event is in a later ad group.
                    return true;
                }
                if (newGroupIndex == oldGroupIndex && newIndexInGroup > oldIndexInGroup) {
                    // The event is in a later ad of the same ad group.
                    return true;
                }
            } else {
                // A content event has passed the ad when it has no next ad group (-1) or its next
                // group comes after the ad's group. Example: an ad in group 1 is passed for next
                // group 2 but not for next group 1.
                int nextAdGroupIndex = eventTime.mediaPeriodId.nextAdGroupIndex;
                if (nextAdGroupIndex == -1
                        || nextAdGroupIndex > this.mediaPeriodId.adGroupIndex) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Maps this period's window index from the old timeline to the new one.
         *
         * @return Whether the period is still present in the new timeline.
         */
        public final boolean advanceToTimeline(Timeline oldTimeline, Timeline newTimeline) {
            int newWindowIndex = windowIndex;
            find:
            {
                // For a window in the old timeline, the new index is the window of the first of
                // its periods that the new timeline still has, or -1 if none remains. windowInfo
                // and periodInfo of the queue serve as scratch.
                if (newWindowIndex < oldTimeline.getWindowCount()) {
                    oldTimeline.getWindow(newWindowIndex, windowInfo);
                    for (int oldPeriod = windowInfo.firstPeriodIndex;
                            oldPeriod <= windowInfo.lastPeriodIndex;
                            oldPeriod++) {
                        int newTimelinePeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(oldPeriod));
                        if (newTimelinePeriodIndex != -1) {
                            newWindowIndex
                                    = newTimeline.getPeriod(newTimelinePeriodIndex, periodInfo, false).windowIndex;
                            break find;
                        }
                    }
                    newWindowIndex = -1;
                } else if (newWindowIndex >= newTimeline.getWindowCount()) {
                    newWindowIndex = -1;
                }
            }
            windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            }
            if (mediaPeriodId == null) {
                return true;
            }
            // An ad holder also needs its own period uid to be present in the new timeline.
            return newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1;
        }
    }
}

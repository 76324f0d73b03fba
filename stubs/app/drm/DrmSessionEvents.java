// Stands in for media3's DrmSessionEventListener and its EventDispatcher, as the copied DRM code and
// the merged dispatchers see them (media3 is not served; ExoPlayer 2.19.1 keeps these members private).
package app.drm;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/** Told of DRM session events for one window and media period. */
public interface DrmSessionEvents {

    /** One DRM event for the window and period given. */
    default void dispatch(int windowIndex, Object mediaPeriodId) {
    }

    /** The same event raised under its other name; reaches dispatch. */
    default void notifyEvent(int windowIndex, Object mediaPeriodId) {
        dispatch(windowIndex, mediaPeriodId);
    }

    /** Sends DRM events for one window and period to listeners, each on its own handler. */
    final class EventListener {
        public final int windowIndex;
        public final Object mediaPeriodId;
        public final CopyOnWriteArrayList<ListenerAndHandler> listeners;

        public EventListener() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        public EventListener(CopyOnWriteArrayList<ListenerAndHandler> listeners, int windowIndex, Object mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public EventListener withParameters(int windowIndex, Object mediaPeriodId) {
            return new EventListener(listeners, windowIndex, mediaPeriodId);
        }

        public void addEventListener(Handler handler, DrmSessionEvents listener) {
            listeners.add(new ListenerAndHandler(handler, listener));
        }

        public void removeEventListener(DrmSessionEvents listener) {
            for (ListenerAndHandler entry : listeners) {
                if (entry.listener == listener) {
                    listeners.remove(entry);
                }
            }
        }

        /** Posts the event to every listener on its handler. */
        public void dispatchEvent() {
            for (ListenerAndHandler entry : listeners) {
                final DrmSessionEvents listener = entry.listener;
                entry.handler.post(() -> listener.dispatch(windowIndex, mediaPeriodId));
            }
        }
    }

    /** A listener with the handler its events are posted on. */
    final class ListenerAndHandler {
        public final Handler handler;
        public final DrmSessionEvents listener;

        public ListenerAndHandler(Handler handler, DrmSessionEvents listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    /** Window index and period of an event, as one posted task holds them. */
    final class EventPair {
        public final int first;
        public final Object second;

        public EventPair(int first, Object second) {
            this.first = first;
            this.second = second;
        }
    }

    /** Window index and period of an event, as another posted task holds them. */
    final class DrmEvent {
        public final int eventType;
        public final Object eventData;

        public DrmEvent(int eventType, Object eventData) {
            this.eventType = eventType;
            this.eventData = eventData;
        }
    }

    /** Window index and period of an event, as a third posted task holds them. */
    final class EventArgs {
        public final int eventId;
        public final Object sessionId;

        public EventArgs(int eventId, Object sessionId) {
            this.eventId = eventId;
            this.sessionId = sessionId;
        }
    }
}

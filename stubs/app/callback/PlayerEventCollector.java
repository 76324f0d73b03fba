// Stand-in for media3's DefaultAnalyticsCollector (media3 is not served; ExoPlayer 2.19.1 keeps its
// event times private): eventTimes holds the time snapshot of each event raised since the last batch.
package app.callback;

import android.util.SparseArray;

public class PlayerEventCollector {
    public final SparseArray<PlayerCallback.EventTimeSnapshot> eventTimes = new SparseArray<>();
}

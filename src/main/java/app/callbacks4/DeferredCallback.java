package app.callbacks4;

import android.util.Pair;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Replays a page result later. It carries the request, response, error and failure flag so they
 * reach onLoadError unchanged.
 */
public final class DeferredCallback implements Runnable {
    public final AnalyticsCollector owner;
    public final Pair pair;
    public final LoadEventInfo request;
    public final MediaLoadData response;
    public final IOException error;
    public final boolean failed;

    public DeferredCallback(AnalyticsCollector contactsRequest, Pair pair, LoadEventInfo requestData, MediaLoadData responseData, IOException iOException, boolean z) {
        this.owner = contactsRequest;
        this.pair = pair;
        this.request = requestData;
        this.response = responseData;
        this.error = iOException;
        this.failed = z;
    }

    @Override
    public final void run() {
        MediaSourceEventListener pageLoader = this.owner;
        // pair.first must be an Integer and pair.second a MediaPeriodId, or the casts throw
        // ClassCastException.
        Integer index = (Integer) this.pair.first;
        MediaSource.MediaPeriodId item = (MediaSource.MediaPeriodId) this.pair.second;
        pageLoader.onLoadError(index, item, this.request, this.response, this.error, this.failed);
    }
}

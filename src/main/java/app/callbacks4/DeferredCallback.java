package app.callbacks4;

import android.util.Pair;


import java.io.IOException;

/**
 * Replays a page result later. It carries the request, response, error and failure flag so they
 * reach M unchanged.
 */
public final class DeferredCallback implements Runnable {
    public final com.google.android.exoplayer2.MediaSourceList.ForwardingEventListener owner;
    public final Pair pair;
    public final com.google.android.exoplayer2.source.LoadEventInfo request;
    public final com.google.android.exoplayer2.source.MediaLoadData response;
    public final IOException error;
    public final boolean failed;

    public DeferredCallback(com.google.android.exoplayer2.MediaSourceList.ForwardingEventListener contactsRequest, Pair pair, com.google.android.exoplayer2.source.LoadEventInfo requestData, com.google.android.exoplayer2.source.MediaLoadData responseData, IOException iOException, boolean z) {
        this.owner = contactsRequest;
        this.pair = pair;
        this.request = requestData;
        this.response = responseData;
        this.error = iOException;
        this.failed = z;
    }

    @Override
    public final void run() {
        com.google.android.exoplayer2.source.MediaSourceEventListener pageLoader = this.owner.this$0.h;
        // pair.first must be an Integer and pair.second an com.google.android.exoplayer2.source.MediaSource.MediaPeriodId, or the casts throw
        // ClassCastException.
        Integer index = (Integer) this.pair.first;
        com.google.android.exoplayer2.source.MediaSource.MediaPeriodId item = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.pair.second;
        pageLoader.M(index, item, this.request, this.response, this.error, this.failed);
    }
}

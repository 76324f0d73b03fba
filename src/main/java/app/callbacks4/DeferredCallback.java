package app.callbacks4;

import android.util.Pair;

import c2.o_2;
import c2.q_2;

import java.io.IOException;

/**
 * Replays a page result later. It carries the request, response, error and failure flag so they
 * reach M unchanged.
 */
public final class DeferredCallback implements Runnable {
    public final z0_2.a_2 owner;
    public final Pair pair;
    public final c2.j_2 request;
    public final c2.m_2 response;
    public final IOException error;
    public final boolean failed;

    public DeferredCallback(z0_2.a_2 contactsRequest, Pair pair, c2.j_2 requestData, c2.m_2 responseData, IOException iOException, boolean z) {
        this.owner = contactsRequest;
        this.pair = pair;
        this.request = requestData;
        this.response = responseData;
        this.error = iOException;
        this.failed = z;
    }

    @Override
    public final void run() {
        q_2 pageLoader = this.owner.this$0.h;
        // pair.first must be an Integer and pair.second an o_2.b_2, or the casts throw
        // ClassCastException.
        Integer index = (Integer) this.pair.first;
        o_2.b_2 item = (o_2.b_2) this.pair.second;
        pageLoader.M(index, item, this.request, this.response, this.error, this.failed);
    }
}

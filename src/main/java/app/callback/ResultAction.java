/*
 * Player listener that passes the ResponseData given at construction to each PlayerCallback's
 * onLoadError.
 */
package app.callback;

import java.io.IOException;

import app.common.Listenable;
import app.media.RequestData;
import app.media.ResponseData;

public final class ResultAction implements Listenable.Listener {
    /**
     * Kept so every accept call forwards the same response, which is null if null was given.
     */
    public final ResponseData result;

    public ResultAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, RequestData requestData, ResponseData responseData, IOException iOException, boolean flag) {
        this.result = responseData;
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onLoadError(this.result);
    }
}

/*
 * Glide data fetcher that downloads a model's URL with OkHttp. loadData builds a request from the
 * model's URL and headers and enqueues it with this object as the OkHttp callback; onResponse
 * hands a 2xx body to Glide as a length-aware stream, while onFailure or any other status reports
 * an error. cancel stops the call in flight, and cleanup closes the stream and body and drops the
 * Glide callback, so it has to come after Glide is done reading the data.
 */
package app.network;

import app.streams.StreamWithLength;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.DataSource;
import app.glide.options.HttpStatusException;
import app.loadmodel.ModelRequest;
import app.math.MathUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final ModelRequest requestModel;

    public DataFetcher.DataCallback<? super InputStream> callback;
    public ResponseBody responseBody;
    public StreamWithLength stream;

    /**
     * Written in loadData and read in cancel, which Glide can call from another thread; volatile
     * makes the new call visible there.
     */
    public volatile Call call;

    public OkHttpFetcher(Call.Factory callFactory, ModelRequest requestModel) {
        this.callFactory = callFactory;
        this.requestModel = requestModel;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(requestModel.toUrlString());

        for (Map.Entry<String, String> headerEntry : requestModel.headers.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        // The callback is stored before enqueueing, since onResponse or onFailure may run on an
        // OkHttp thread as soon as the call is queued.
        this.callback = callback;
        // callFactory must be an OkHttpClient; any other factory fails here with ClassCastException.
        OkHttpClient client = (OkHttpClient) callFactory;
        client.getClass();
        call = client.newCall(request);
        // enqueue returns at once; the outcome arrives on OkHttp's dispatcher thread through
        // onFailure or onResponse.
        call.enqueue(this);
    }

    @Override
    public final void cleanup() {
        try {
            // The stream is closed first and its IOException is swallowed so that the body below
            // still gets closed.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
        }
        ResponseBody body = responseBody;
        if (body != null) {
            body.close();
        }
        // Clearing the callback releases this fetcher's reference to Glide's callback.
        callback = null;
    }

    @Override
    public final void cancel() {
        Call currentCall = call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    public final void onFailure(Call call, IOException exception) {
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", exception);
        }
        callback.onLoadFailed(exception);
    }

    public final void onResponse(Call call, Response response) {
        responseBody = response.body();
        int errorCode = response.code();
        // Any status from 200 to 299 counts as success, e.g. 204; a 304 or 404 goes to
        // onLoadFailed.
        if (200 <= errorCode && errorCode <= 299) {
            MathUtils.checkNotNull(responseBody);
            // OkHttp reports -1 when the length is unknown, and StreamWithLength receives that
            // value as is.
            long contentLength = responseBody.contentLength();
            InputStream inputStream = responseBody.source().inputStream();
            stream = new StreamWithLength(inputStream, contentLength);
            callback.onDataReady(stream);
            return;
        }
        // The exception carries the status code and message; the body stays in responseBody for
        // cleanup to close.
        callback.onLoadFailed(new HttpStatusException(errorCode, response.message(), null));
    }
}

// Stands in for the CCT transport backend (transport-backend-cct is not served) as its copied
// upload lambda sees it: the read timeout, the request body encoder, and the request and response
// of one HTTP upload.
package transport;

import java.net.URL;

import com.google.firebase.encoders.DataEncoder;

public class TransportBackend {
    /** Read timeout of an upload, in milliseconds. */
    public final int readTimeout;
    /** Writes a request body as JSON. */
    public final DataEncoder dataEncoder;

    public TransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    /** One upload: where it goes, what it sends and the API key, if any. */
    public static final class HttpRequest {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** The outcome of one upload: status code, redirect target, and the server's requested wait. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}

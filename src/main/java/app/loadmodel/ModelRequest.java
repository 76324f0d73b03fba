package app.loadmodel;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

/**
 * A Glide load model for a URL together with the request headers sent with it.
 */
public class ModelRequest extends GlideUrl {
    public final Headers headers;

    public ModelRequest(String url, Headers headers) {
        super(url, headers);
        this.headers = headers;
    }

    public ModelRequest(String url) {
        this(url, Headers.DEFAULT);
    }

    /** The URL as a string, as sent. */
    public String toUrlString() {
        return toStringUrl();
    }
}

// Stands in for media3's DefaultHttpDataSource as the copied DRM code sees it: only its Factory's
// user agent setting.
package datasource;

public final class HttpSource {
    private HttpSource() {
    }

    public static final class Factory {
        /** Null leaves the platform's default user agent. */
        public String userAgent;
    }
}

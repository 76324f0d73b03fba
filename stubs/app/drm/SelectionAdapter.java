// Stands in for media3's HttpMediaDrmCallback as the copied DrmSessionFactory sees it: the licence
// server address and the extra request properties sent with key requests.
package app.drm;

import java.util.HashMap;
import java.util.Map;

import datasource.HttpSource;

public final class SelectionAdapter {
    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final HttpSource.Factory dataSourceFactory;
    /** Guarded by itself. */
    public final Map<String, String> keyRequestProperties = new HashMap<>();

    public SelectionAdapter(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpSource.Factory dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }
}

// Stands in for media3's MediaItem as the copied DRM code sees it: only its DRM configuration.
package media;

import android.net.Uri;

import java.util.List;
import java.util.UUID;

import collect.FrozenMap;

public final class MediaEntry {
    private MediaEntry() {
    }

    /** The DRM scheme, licence server and key settings of one media entry. */
    public static final class DrmSettings {
        public final UUID uuid;
        public final Uri licenseUri;
        public final FrozenMap<String, String> requestHeaders;
        public final boolean multiSession;
        public final boolean playClearSamplesWithoutKeys;
        public final boolean forceLicenseUri;
        public final List<Integer> clearContentTypes;
        public final byte[] keySetId;

        public DrmSettings(UUID uuid, Uri licenseUri, FrozenMap<String, String> requestHeaders, boolean multiSession, boolean playClearSamplesWithoutKeys, boolean forceLicenseUri, List<Integer> clearContentTypes, byte[] keySetId) {
            this.uuid = uuid;
            this.licenseUri = licenseUri;
            this.requestHeaders = requestHeaders;
            this.multiSession = multiSession;
            this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
            this.forceLicenseUri = forceLicenseUri;
            this.clearContentTypes = clearContentTypes;
            this.keySetId = keySetId;
        }
    }
}

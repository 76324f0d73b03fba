// Stand-in for libphonenumber-android's internal metadata reader (renamed sh.ResourceReader; 8.13.13 has
// no public class for it): reads metadata files through the MetadataLoader it is given.
package sh;

import java.io.InputStream;

import io.michaelrocks.libphonenumber.android.MetadataLoader;

public final class ResourceReader {
    public final MetadataLoader source;

    public ResourceReader(MetadataLoader source) {
        this.source = source;
    }

    /** The metadata file at the given path, or null when the loader has none. */
    public InputStream open(String path) {
        return source.loadMetadata(path);
    }
}

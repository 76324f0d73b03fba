// Stand-in for libphonenumber-android's internal metadata reader (renamed sh.ResourceReader; that library
// is not served): reads metadata files through the loader it is given.
package sh;

import java.io.InputStream;

import a5.ConfigSource;

public final class ResourceReader {
    public final ConfigSource source;

    public ResourceReader(ConfigSource source) {
        this.source = source;
    }

    /** The metadata file at the given path, or null when the loader has none. */
    public InputStream open(String path) {
        return source.loadMetadata(path);
    }
}

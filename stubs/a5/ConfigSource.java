// Stand-in for libphonenumber-android's io.michaelrocks.libphonenumber.android.MetadataLoader (renamed
// a5.ConfigSource; that library is not served): opens a metadata file by its path.
package a5;

import java.io.InputStream;

public interface ConfigSource {

    InputStream loadMetadata(String metadataFileName);
}

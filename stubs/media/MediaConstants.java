// Stands in for media3's C constants under the name the copied DRM code uses; ExoPlayer's own serve.
package media;

import com.google.android.exoplayer2.C;

import java.util.UUID;

public final class MediaConstants {
    public static final UUID DEFAULT_UUID = C.UUID_NIL;

    private MediaConstants() {
    }
}

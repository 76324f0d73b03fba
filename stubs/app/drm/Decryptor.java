// Stands in for media3's FrameworkMediaDrm as the copied DrmSessionFactory sees it: only its default
// provider, which is ExoPlayer's own.
package app.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class Decryptor {
    public static final ExoMediaDrm.Provider DEFAULT_PROVIDER = FrameworkMediaDrm.DEFAULT_PROVIDER;

    private Decryptor() {
    }
}

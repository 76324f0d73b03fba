// Stand-in for ExoPlayer's MediaCodecInfo as the app's decoder-sorting copy reads it
// (app.callbacks4.CallbackDispatcher3.accept): name is the MIME type the decoder handles, and matches is
// its profile-and-level check (private in ExoPlayer 2.19.1, so the functional-support check stands in).
package filters;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public final class FileEntry {
    public final MediaCodecInfo codecInfo;
    /** The MIME type the decoder handles. */
    public final String name;

    public FileEntry(MediaCodecInfo codecInfo) {
        this.codecInfo = codecInfo;
        this.name = codecInfo.mimeType;
    }

    /** Whether the decoder supports the format's codec profile and level. */
    public boolean matches(Format format, boolean checkPerformanceCapabilities) {
        return codecInfo.isFormatFunctionallySupported(format);
    }
}

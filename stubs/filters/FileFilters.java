// Stand-in for the parts of ExoPlayer's MediaCodecUtil the app's decoder-sorting copy uses
// (app.callbacks4.CallbackDispatcher3.accept): Filter is its private ScoreProvider, displayName is
// getAlternativeCodecMimeType.
package filters;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class FileFilters {

    private FileFilters() {
    }

    /** Scores one decoder; decoders are sorted by descending score. */
    public interface Filter {
        int accept(Object value);
    }

    /** The alternative codec MIME type of a format (e.g. Dolby Vision carried as HEVC), or null. */
    public static String displayName(Format format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format);
    }
}

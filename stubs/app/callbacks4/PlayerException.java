// Stand-in for ExoPlayer's ExoPlaybackException (final, with a private constructor in 2.19.1), as the
// app's renderer copy (app.callbacks4.BaseRenderer) builds and throws it.
package app.callbacks4;

import com.google.android.exoplayer2.Format;

public class PlayerException extends Exception {
    /** 1 is a renderer error. */
    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final Format rendererFormat;
    public final int rendererFormatSupport;
    public final boolean isRecoverable;

    public PlayerException(int type, Throwable cause, int errorCode, String rendererName, int rendererIndex,
                           Format rendererFormat, int rendererFormatSupport, boolean isRecoverable) {
        super("Playback error " + errorCode + (rendererName == null ? "" : " in " + rendererName), cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.isRecoverable = isRecoverable;
    }
}

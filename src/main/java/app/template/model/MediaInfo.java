package app.template.model;

import java.io.Serializable;

/**
 * Path plus integer width, height and duration.
 */
public final class MediaInfo implements Serializable {
    public String path;
    public int width;
    public int height;
    public int duration;
    /**
     * The AVC encoder picked for export: its codec name and its bitrate, width and height limits.
     */
    public String codecName;
    public int maxBitrate;
    public int maxWidth;
    public int maxHeight;
}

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
}

package sizes;

/**
 * The size a passport photo is cut to. unit 2: width and height in millimetres (printed at 12 px
 * per mm); unit 1: in pixels; unit 0: no size, the crop keeps its own.
 */
public final class PhotoSize {
    public int width;
    public int height;
    public int unit;

    public PhotoSize(int width, int height, int unit) {
        this.width = width;
        this.height = height;
        this.unit = unit;
    }
}

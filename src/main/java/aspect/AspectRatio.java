package aspect;

/**
 * A width:height ratio, e.g. 2:3. The crop screens pass it to the crop view; 10:10 stands for the
 * free-form entry.
 */
public class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width over height, e.g. 0.8 for 4:5. */
    public float getRatio() {
        return width / (float) height;
    }
}

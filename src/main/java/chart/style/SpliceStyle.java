package chart.style;

/**
 * The splice effect of a text layer under the names its JSON uses: a copy of the layer's BarStyle,
 * which keeps the stroke size in top, the offset in left and the angle in tilt.
 */
public final class SpliceStyle {
    public double strokeSize;
    public double offset;
    public double angle;
    public String color;

    public SpliceStyle(BarStyle style) {
        this.strokeSize = style.top;
        this.offset = style.left;
        this.angle = style.tilt;
        this.color = style.color;
    }
}

package chart.style;

/**
 * The echo effect of a text layer under the names its JSON uses ("offset", "angle", "color"): a
 * copy of the layer's AxisStyle, which keeps the offset in topOffset and the color in label.
 */
public final class EchoStyle {
    public double offset;
    public double angle;
    public String color;

    public EchoStyle(AxisStyle style) {
        this.offset = style.topOffset;
        this.angle = style.angle;
        this.color = style.label;
    }
}

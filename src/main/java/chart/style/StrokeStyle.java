package chart.style;

/**
 * The stroke effect of a text layer under the names its JSON uses: a copy of the layer's PieStyle,
 * which keeps the stroke width in top and the alpha percent in size.
 */
public final class StrokeStyle {
    public double size;
    public double alpha;
    public String color;

    public StrokeStyle(PieStyle style) {
        this.size = style.top;
        this.alpha = style.size;
        this.color = style.color;
    }
}

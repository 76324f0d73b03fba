package chart.style;

/**
 * The text background effect under the names its JSON uses: a copy of the layer's GaugeStyle,
 * which keeps the corner radius in x, the spread in y and the alpha percent in radius.
 */
public final class TextBgStyle {
    public double cornerRadius;
    public double spread;
    public double alpha;
    public String color;

    public TextBgStyle(GaugeStyle style) {
        this.cornerRadius = style.x;
        this.spread = style.y;
        this.alpha = style.radius;
        this.color = style.color;
    }
}

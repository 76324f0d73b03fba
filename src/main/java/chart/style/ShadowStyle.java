package chart.style;

/**
 * The shadow effect of a text layer under the names its JSON uses: a copy of the layer's
 * MarkerStyle, which keeps the distance in x, the angle in y, the alpha percent in radius, the
 * blur in scale and the color in label.
 */
public final class ShadowStyle {
    public double distance;
    public double angle;
    public double alpha;
    public double blur;
    public String color;

    public ShadowStyle(MarkerStyle style) {
        this.distance = style.x;
        this.angle = style.y;
        this.alpha = style.radius;
        this.blur = style.scale;
        this.color = style.label;
    }
}

package chart.style;

/**
 * The glow effect of a text layer under the names its JSON uses ("alpha", "blur", "color"): a copy
 * of the layer's LabelStyle, which keeps the alpha percent in size and the blur radius in spacing.
 */
public final class GlowStyle {
    public double alpha;
    public double blur;
    public String color;

    public GlowStyle(LabelStyle style) {
        this.alpha = style.size;
        this.blur = style.spacing;
        this.color = style.color;
    }
}

package chart.style;

/**
 * The glitch effect of a text layer under the names its JSON uses: a copy of the layer's
 * SeriesColors, which keeps the offset in opacity, the angle in width and the two color sets in
 * fillColors and strokeColors.
 */
public final class GlitchStyle {
    public double offset;
    public double angle;
    public String[] primaryColors;
    public String[] secondaryColors;

    public GlitchStyle(SeriesColors style) {
        this.offset = style.opacity;
        this.angle = style.width;
        this.primaryColors = style.fillColors;
        this.secondaryColors = style.strokeColors;
    }
}

package chart.style;

/**
 * The lift effect of a text layer under the names its JSON uses ("intensity", "color"): a copy of
 * the layer's BorderStyle, which keeps the intensity in thickness.
 */
public final class LiftStyle {
    public double intensity;
    public String color;

    public LiftStyle(BorderStyle style) {
        this.intensity = style.thickness;
        this.color = style.color;
    }
}

/*
 * Holds opacity, width, fill and stroke color arrays and an enabled flag; the constructor gives
 * each array two colors and sets the flag to true.
 */
package chart.style;

public final class SeriesColors implements Cloneable {
    public double opacity = 3.0D;
    public double width = 90.0D;

    public String[] fillColors;

    public String[] strokeColors;
    public boolean enabled;

    public SeriesColors() {
        this.fillColors = new String[]{"#00ffff", "#ff00ff"};
        this.strokeColors = new String[]{"#00ffff", "#ff0000"};
        this.enabled = true;
    }

    public final String[] getFillColors() {
        return this.fillColors;
    }

    public final String[] getStrokeColors() {
        return this.strokeColors;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies the array references, so a clone and its original share the same
        // fill and stroke arrays.
        return super.clone();
    }
}

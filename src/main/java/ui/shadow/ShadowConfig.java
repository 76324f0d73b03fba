/*
 * Mutable bag of text styling settings, plus a factory for the fixed list of shadow presets that
 * selectedIndex picks from by row.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Shader;

import java.util.ArrayList;

public final class ShadowConfig {

    /**
     * Plain public fields that keep the Java defaults of zero, null and false until assigned;
     * nothing here checks their ranges.
     */
    public int textColor, backgroundColor, strokeColor, strokeWidth, textSize, opacity;
    public String fontPath, text;
    /** Position of the chosen font in the font list. */
    public int fontIndex;
    public boolean bold, underline;
    public int alignment, letterSpacing, lineSpacing, paddingHorizontal, paddingVertical, cornerRadius, gradientAngle;
    public Shader shader;
    public ShadowPreset shadow;
    /** Row of the chosen preset in the shadow list. */
    public int selectedIndex;
    public int rotation, offsetX, offsetY;
    /** Measured size of the text preview when the text was confirmed. */
    public int width, height;

    /**
     * Builds a new list of 25 presets on each call. Index 0 has zero radius and offsets, and then
     * come four groups of six colors with radius 8 whose dx and dy signs go (+4,+4), (-4,-4),
     * (-4,+4), (+4,-4). Because selectedIndex refers to a row here, reordering or inserting
     * entries changes which preset a stored index selects; for example, index 7 is the first entry
     * with dx -4 and dy -4.
     */
    public static ArrayList<ShadowPreset> shadowPresets() {
        ArrayList<ShadowPreset> list = new ArrayList<ShadowPreset>();
        list.add(new ShadowPreset(0, 0, 0, Color.CYAN));
        list.add(new ShadowPreset(8, 4, 4, Color.parseColor("#FF1493")));// strong pink
        list.add(new ShadowPreset(8, 4, 4, Color.MAGENTA));// strong magenta
        list.add(new ShadowPreset(8, 4, 4, Color.parseColor("#24ffff")));
        list.add(new ShadowPreset(8, 4, 4, Color.YELLOW));// strong yellow
        list.add(new ShadowPreset(8, 4, 4, Color.WHITE));// strong white
        list.add(new ShadowPreset(8, 4, 4, Color.GRAY));
        list.add(new ShadowPreset(8, -4, -4, Color.parseColor("#FF1493")));// deep pink
        list.add(new ShadowPreset(8, -4, -4, Color.MAGENTA));// deep magenta
        list.add(new ShadowPreset(8, -4, -4, Color.parseColor("#24ffff")));
        list.add(new ShadowPreset(8, -4, -4, Color.YELLOW));
        list.add(new ShadowPreset(8, -4, -4, Color.WHITE));
        list.add(new ShadowPreset(8, -4, -4, Color.parseColor("#696969"))); //dim gray
        list.add(new ShadowPreset(8, -4, 4, Color.parseColor("#FF1493")));// deep pink
        list.add(new ShadowPreset(8, -4, 4, Color.MAGENTA));// deep magenta
        list.add(new ShadowPreset(8, -4, 4, Color.parseColor("#24ffff")));
        list.add(new ShadowPreset(8, -4, 4, Color.YELLOW));
        list.add(new ShadowPreset(8, -4, 4, Color.WHITE));
        list.add(new ShadowPreset(8, -4, 4, Color.parseColor("#696969")));
        list.add(new ShadowPreset(8, 4, -4, Color.parseColor("#FF1493")));// deep pink
        list.add(new ShadowPreset(8, 4, -4, Color.MAGENTA));// deep magenta
        list.add(new ShadowPreset(8, 4, -4, Color.parseColor("#24ffff")));
        list.add(new ShadowPreset(8, 4, -4, Color.YELLOW));
        list.add(new ShadowPreset(8, 4, -4, Color.WHITE));
        list.add(new ShadowPreset(8, 4, -4, Color.parseColor("#696969")));
        return list;
    }

    /**
     * Immutable shadow description. The constructor takes radius first, then dx, dy and color, so
     * new ShadowPreset(8, -4, 4, c) means radius 8, dx -4, dy 4.
     */
    public static final class ShadowPreset {
        public final int color;
        public final int dx;
        public final int dy;
        public final int radius;

        public ShadowPreset(int radius, int dx, int dy, int color) {
            super();
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

}

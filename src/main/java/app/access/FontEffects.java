/*
 * Three parallel tables describe the font effects: position i holds one effect's display name, its
 * index and its icon. Each table has 12 entries and indices[i] equals i. A new effect must be
 * appended at the same position in all three tables.
 */
package app.access;

import com.norriza.art.R;

public final class FontEffects {

    public static final String[] names = {
            "None", "Gradient", "Shadow", "Lift", "Stroke", "Hollow", "Splice", "Echo",
            "Glitch", "Glow", "Neon", "Background"
    };

    public static final int[] indices =  {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
    };

    public static final int[] iconIds = {
            R.drawable.ic_font_effect_none,
            R.drawable.ic_font_effect_gradient,
            R.drawable.ic_font_effect_shadow,
            R.drawable.ic_font_effect_lift,
            R.drawable.ic_font_effect_stroke,
            R.drawable.ic_font_effect_hollow,
            R.drawable.ic_font_effect_splice,
            R.drawable.ic_font_effect_echo,
            R.drawable.ic_font_effect_glitch,
            R.drawable.ic_font_effect_outer_glow,
            R.drawable.ic_font_effect_neon,
            R.drawable.ic_font_effect_bg
    };
}

package android.support.v4.media;

/**
 * String-building helpers shared by several call sites: each appends its parts in order, with no
 * separators added.
 */
public final class a_2 {

    /** h("layer_", 3, ".png") gives "layer_3.png". */
    public static String h(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /** Appends both strings to builder and returns the whole text. */
    public static String i(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

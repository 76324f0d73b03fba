// Stands in for a shared string-building outline of the shrunk build: appends a number and a
// suffix to a builder and returns the text.
package app.strings;

public final class StringUtils {
    private StringUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}

package text;

/**
 * Text comparison used for currency codes: equal when both are null, or when they match ignoring
 * case.
 */
public final class TextMatch {

    private TextMatch() {
    }

    public static boolean matches(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equalsIgnoreCase(second);
    }
}

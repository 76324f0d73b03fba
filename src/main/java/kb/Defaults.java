/*
 * Holds one constant, DEFAULT_FLAGS, set to zero when the class loads.
 */
package kb;

public final class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new Defaults();
    }
}

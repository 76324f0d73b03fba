package core;

/**
 * Checks that the editor's getters run on late-set fields: reading one before it is set throws,
 * as a Kotlin lateinit property does.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws for the named field, which has not been set yet. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}

package c2;

/**
 * Static helper: the current time in milliseconds, used for unique file names.
 */
public final class DensityUtils {

    public static long timestamp() {
        return System.currentTimeMillis();
    }

    /** A file-name stem unique to this moment: the current time in milliseconds. */
    public static long getUniqueId() {
        return timestamp();
    }
}

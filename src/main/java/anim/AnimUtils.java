package anim;

/** Interpolation helpers for animations. */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** The value fraction of the way from start to end: start at 0, end at 1. */
    public static float lerp(float fraction, int start, int end) {
        return start + fraction * (end - start);
    }
}

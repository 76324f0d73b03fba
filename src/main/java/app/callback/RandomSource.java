package app.callback;

import java.util.Random;

/**
 * Shared random source for session ids.
 */
public final class RandomSource {
    public static final Random random = new Random();

    private RandomSource() {
    }
}

package com.norriza.art.app.util;

import java.util.Arrays;

/**
 * Small string helpers.
 */
public final class Utils2 {

    private Utils2() {
    }

    /** The text followed by the number, as "position 3". */
    public static String concat(String text, int value) {
        return text + value;
    }

    /** Formats the first count arguments with format; what names the call, for checks only. */
    public static String format(Object[] args, int count, String format, String what) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}

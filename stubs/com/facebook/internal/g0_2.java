// Stand-in for facebook-core's Utility (renamed g0_2): z(text) is isNullOrEmpty(text).
package com.facebook.internal;

public final class g0_2 {
    public static final g0_2 a = new g0_2();

    private g0_2() {
    }

    public static boolean z(String text) {
        return text == null || text.length() == 0;
    }
}

// Stand-in for com.arthenica.mobileffmpeg.Statistics (mobile-ffmpeg: native code, not served here).
package com.arthenica.mobileffmpeg;

public final class Statistics {

    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** Milliseconds of media processed so far. */
    public int getTime() {
        return time;
    }
}

// Stand-in for com.arthenica.mobileffmpeg.Config (mobile-ffmpeg: native code, not served here).
// Field b is the scrambled name of the statistics (progress) callback the project sets before a run.
package com.arthenica.mobileffmpeg;

public final class Config {

    public static StatisticsCallback b;

    private Config() {
    }
}

// Stand-in for com.arthenica.mobileffmpeg.StatisticsCallback (mobile-ffmpeg: native code, not served here).
// The stand-in FFmpeg runs nothing, so it is never called.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {

    void apply(Statistics statistics);
}

// Stand-in for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg: native code, not served here).
// No ffmpeg runs here: every command fails with return code 1.
package com.arthenica.mobileffmpeg;

public final class FFmpeg {

    private FFmpeg() {
    }

    public static int execute(String[] arguments) {
        return 1;
    }
}

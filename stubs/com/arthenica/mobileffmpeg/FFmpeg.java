// Stand-in for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg: native code, not served here).
// No ffmpeg runs here: every command fails with return code 1.
package com.arthenica.mobileffmpeg;

public final class FFmpeg {

    private FFmpeg() {
    }

    /** The last command run, and the return code every run gives (1: failed; a test may set 0). */
    public static String[] lastArguments;
    public static int returnCode = 1;

    public static int execute(String[] arguments) {
        lastArguments = arguments;
        return returnCode;
    }
}

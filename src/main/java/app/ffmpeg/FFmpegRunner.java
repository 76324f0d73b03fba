package app.ffmpeg;

import com.arthenica.mobileffmpeg.FFmpeg;

import encoder.ResultCallback;

/**
 * Runs one ffmpeg command on a background thread and hands its return code to the callback on that
 * thread.
 */
public final class FFmpegRunner {

    private FFmpegRunner() {
    }

    public static void execute(String[] command, ResultCallback callback) {
        new Thread(() -> callback.onEncodeResult(FFmpeg.execute(command))).start();
    }
}

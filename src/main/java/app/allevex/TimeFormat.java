/*
 * Formats millisecond durations as zero-padded clock text. Integer division drops fractions of a
 * second, and hours wrap every 24.
 */
package app.allevex;

import android.annotation.SuppressLint;

public final class TimeFormat {

    @SuppressLint("DefaultLocale")
    public static String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600 % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    @SuppressLint("DefaultLocale")
    public static String formatTimeWithHours(long millis) {
        return String.format("%02d:%02d:%02d", (millis / 1000) / 60 / 60 % 24, (millis / 1000 / 60) % 60, (millis / 1000) % 60);
    }

    /** Time for ffmpeg arguments (-ss, -t): always HH:MM:SS. */
    public static String format(long millis) {
        return formatTimeWithHours(millis);
    }
}

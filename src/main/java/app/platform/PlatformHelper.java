/*
 * Static single-call wrappers around Android framework APIs for notification channels, typed-array
 * fonts, job scheduling, bitmap decode options and audio focus. Each method only forwards its
 * arguments to the receiver, and none keeps state.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;

public final class PlatformHelper {

    /**
     * Intentionally empty; calling it has no effect.
     */
    public static void noop() {
    }

    public static NotificationChannel createOfflineChannel() {
        // Both channels are built with low importance and are not registered here; registering
        // them is left to the caller.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createRestoredChannel() {
        return new NotificationChannel("restored_OS_notifications", "Restored", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setChannelSound(NotificationChannel receiver, Uri sound) {
        // A null attributes argument leaves the channel's audio attributes unset.
        receiver.setSound(sound, null);
    }

    public static void enableVibration(NotificationChannel receiver) {
        receiver.enableVibration(true);
    }

    public static Typeface getTypefaceFromArray(TypedArray receiver) {
        // Reads the font at attribute index 2 of the given typed array.
        return receiver.getFont(2);
    }

    public static void enqueueJobWork(JobScheduler receiver, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        receiver.enqueue(jobInfo, jobWorkItem);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options receiver) {
        // Clearing the field removes any color space previously requested on these decode options.
        receiver.inPreferredColorSpace = null;
    }

    public static void abandonAudioFocus(AudioManager receiver, AudioFocusRequest focusRequest) {
        // The request passed here should be the one that was used to gain focus.
        receiver.abandonAudioFocusRequest(focusRequest);
    }
}

/*
 * Static one-call wrappers around platform APIs for notification channels, job scheduling, bitmap
 * decode options and media playback, so callers reach each API through a plain method.
 */
package app.pdf.ui;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.onesignal.JobIntentService;

public final class NotificationHelper {
    public static NotificationChannel createFcmFallbackChannel(String string) {
        // Importance 3 is IMPORTANCE_DEFAULT; the channel id is fixed, and only the visible name
        // varies.
        return new NotificationChannel("fcm_fallback_notification_channel", string, 3);
    }

     public static NotificationChannel createAvailabilityChannel(String string) {
        // Importance 4 is IMPORTANCE_HIGH, under a second fixed channel id.
        return new NotificationChannel("com.google.android.gms.availability", string, 4);
    }

     public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean bl) {
        builder.setRequiresBatteryNotLow(bl);
    }

     public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

     public static void silenceChannel(NotificationChannel notificationChannel) {
        // A null sound and null attributes make the channel silent.
        notificationChannel.setSound(null, null);
    }

     public static void clearColorSpace(BitmapFactory.Options options) {
        // Clears the colour-space field on the decode options object.
        options.outColorSpace = null;
    }

     public static IBinder getEngineBinder(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

     public static void rewindPlayer(MediaPlayer mediaPlayer) {
        // Mode 3 is SEEK_CLOSEST, which seeks to exactly 0 ms rather than to a nearby sync frame.
        mediaPlayer.seekTo(0L, 3);
    }

     public static NotificationChannel createNotificationChannel(String string, String string2, int n) {
        return new NotificationChannel(string, string2, n);
    }
}

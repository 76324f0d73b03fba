package notification;

import android.content.Context;
import android.content.Intent;

import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.NotificationActivity;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.q3_2;

import org.json.JSONObject;

/**
 * Push handler. An opened notification that names an activity in its data ("activityName", with
 * "json" extras and "authRequired") goes through NotificationActivity; any other opens the app.
 * A notification arriving while the app is in front is shown as it came.
 */
public final class NotificationHandler implements q3_2.OSNotificationOpenedHandler,
        q3_2.OSNotificationWillShowInForegroundHandler {
    public final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void notificationOpened(com.onesignal.OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        String activityName = data != null ? data.optString("activityName", null) : null;
        Intent intent;
        if (activityName != null) {
            intent = new Intent(context, NotificationActivity.class);
            intent.putExtra("activityName", activityName);
            intent.putExtra("json", data.optString("json", null));
            intent.putExtra("authRequired", data.optInt("authRequired", 1));
        } else {
            intent = new Intent(context, FirstActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
        event.complete(event.getNotification());
    }
}

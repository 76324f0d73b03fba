package app.access;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The ID lives only as long as the app's data. Clearing data or reinstalling produces a new one.
 */
public final class DeviceIdStore {

    /**
     * Returns a single, unique device ID for this installation.
     * If the ID does not exist yet, it generates a new one and saves it to
     * SharedPreferences.
     *
     * @param activity The activity used to access SharedPreferences.
     * @return The unique device ID string.
     */
    public static String getDeviceId(Activity activity) {
        SharedPreferences prefs =
                activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("device_id", null);

        // If nothing is stored yet, generate a new ID
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();

            // Save it to SharedPreferences for all future sessions
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("device_id", deviceId);
            // apply() writes to disk asynchronously, but later reads in this process see the new
            // value at once.
            editor.apply();
        }

        return deviceId;
    }
}

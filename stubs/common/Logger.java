// Stand-in for the library log helper the outlined call in androidx.activity.a0_2 goes to:
// a warning with the tag and the message.
package common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}

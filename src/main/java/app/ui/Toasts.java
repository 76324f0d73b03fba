package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast messages.
 */
public final class Toasts {

    private Toasts() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

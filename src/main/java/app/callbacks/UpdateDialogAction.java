package app.callbacks;

import app.listeners.PurchaseCallback;
import com.norriza.art.activities.FirstActivity;

/**
 * url holds the package name chosen by UpdateCheckCallback: the decrypted redirect value, or
 * "com.norriza.art".
 */
public final class UpdateDialogAction implements PurchaseCallback {
    public final FirstActivity activity;
    public final String url;

    public UpdateDialogAction(FirstActivity firstActivity, String str) {
        this.activity = firstActivity;
        this.url = str;
    }
}

/*
 * Holds the outcome of one payment request: the parsed JSON reply, an error flag with its message,
 * and the activity used to get back to the UI thread.
 */
package payment;

import android.app.Activity;

import org.json.JSONObject;

public final class SubscriptionState {
    public boolean hasError = false;
    public final Activity activity;
    public String message = "";
    public JSONObject response;

    public SubscriptionState(Activity activity) {
        this.activity = activity;
    }

    public interface Callback {
    }
}

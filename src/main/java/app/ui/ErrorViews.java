package app.ui;

import android.app.Activity;
import android.view.View;

import app.access.NetworkUtils;
import app.binding.ErrorLayoutBinding;

/**
 * Shows a screen's error layout after a failed load: the offline hint when there is no network,
 * otherwise the screen's own message.
 */
public final class ErrorViews {

    public static void showError(Activity activity, ErrorLayoutBinding errorLayout, Exception exception, String message) {
        if (exception != null) {
            exception.printStackTrace();
        }
        String text = NetworkUtils.isNetworkAvailable(activity) ? message : NetworkUtils.getErrorMessage(activity);
        errorLayout.causeText.setText(text);
        errorLayout.container.setVisibility(View.VISIBLE);
    }
}

/*
 * Decides whether the active network runs over Wi-Fi or cellular, and from that picks which error
 * text a footer shows.
 */
package app.access;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null manager leaves the
        // result false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // Transport 1 is TRANSPORT_WIFI and 0 is TRANSPORT_CELLULAR. An active network
                // that is only Ethernet therefore reports false, and so does a null capabilities
                // object.
                available = networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0));
            }
        }
        return available;
    }

    /**
     * The text an error footer shows: a connection hint when offline, else a retry hint.
     */
    public static String getErrorMessage(Context context) {
        return isNetworkAvailable(context) ? "Something went wrong. Please try again."
                : "No internet connection. Please check your connection and try again.";
    }
}

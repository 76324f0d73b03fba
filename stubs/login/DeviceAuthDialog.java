// Stand-in (not facebook-login's class) for com.facebook.login.DeviceAuthDialog, the device login
// dialog whose poll() and onCancel() the served jar keeps private/protected; only the members the
// project's merged lambdas call. Facebook sign-in is not served here, so nothing is shown.
package login;

public class DeviceAuthDialog {
    /** A static int the cancel-click lambda reads (as "flag") before cancelling; nothing uses it. */
    public static int FLAG;

    /** Cancels the device login; no login is pending. */
    public void onCancel() {
    }

    /** Polls the device login state; no login is pending. */
    public void poll() {
    }
}

// Stands in for FirebaseUI Auth's FirebaseUiException (firebase-ui-auth is not served): an error
// carrying one of its numeric error codes.
package app.authdata;

public class AuthStatus extends Exception {
    public final int code;

    public AuthStatus(int code) {
        super("Error code: " + code);
        this.code = code;
    }
}

package authresult;

/**
 * Error reported by the sign-in flow. code 1 means no network, 0 an unknown error.
 */
public class AuthUiException extends Exception {
    public final int code;

    public AuthUiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public AuthUiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}

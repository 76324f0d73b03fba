// Stand-in for com.firebase.ui.auth.FirebaseUiException (FirebaseUI Auth; its firebase-auth is not
// served), under the scrambled name the project uses.
package pb;

public class e_2 extends Exception {
    private final int errorCode;

    public e_2(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}

// Stands in for FirebaseUI Auth's FirebaseUiException (firebase-ui-auth is not served) under the name
// the linking view model uses: an error with one of its codes (6 = the email does not match).
package app.provider;

public class RepositoryError extends app.authdata.AuthStatus {
    public RepositoryError(int code) {
        super(code);
    }
}

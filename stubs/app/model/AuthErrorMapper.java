// Stands in for FirebaseUI Auth's Resource (firebase-ui-auth is not served), under the name
// BoundListener uses: forFailure(e) = Resource.forFailure(e).
package app.model;

public final class AuthErrorMapper {
    public final Exception exception;

    private AuthErrorMapper(Exception exception) {
        this.exception = exception;
    }

    public static AuthErrorMapper forFailure(Exception exception) {
        return new AuthErrorMapper(exception);
    }
}

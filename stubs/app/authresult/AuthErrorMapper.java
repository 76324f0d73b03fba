// Stands in for FirebaseUI Auth's Resource (firebase-ui-auth is not served), under the name the copied
// lambdas use: of(e) = Resource.forFailure(e).
package app.authresult;

public final class AuthErrorMapper<T> {
    public final T value;
    public final Exception exception;

    private AuthErrorMapper(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static <T> AuthErrorMapper<T> of(Exception exception) {
        return new AuthErrorMapper<>(null, exception);
    }
}

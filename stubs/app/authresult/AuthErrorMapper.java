// Stands in for FirebaseUI Auth's Resource (firebase-ui-auth is not served), under the name the copied
// lambdas use: one state of an auth operation (loading, success with a value, or failure with an
// exception). Every caller's factory name leads to the same three states.
package app.authresult;

import authdata.AuthState;

public class AuthErrorMapper<T> {
    public final AuthState state;
    public final T value;
    public final Exception exception;

    protected AuthErrorMapper(AuthState state, T value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public static <T> AuthErrorMapper<T> forSuccess(T value) {
        return new AuthErrorMapper<>(AuthState.SUCCESS, value, null);
    }

    public static <T> AuthErrorMapper<T> forFailure(Exception exception) {
        return new AuthErrorMapper<>(AuthState.FAILURE, null, exception);
    }

    public static <T> AuthErrorMapper<T> forLoading() {
        return new AuthErrorMapper<>(AuthState.LOADING, null, null);
    }

    public static <T> AuthErrorMapper<T> of(Exception exception) {
        return forFailure(exception);
    }

    public static <T> AuthErrorMapper<T> success(T value) {
        return forSuccess(value);
    }

    public static <T> AuthErrorMapper<T> failure(Exception exception) {
        return forFailure(exception);
    }

    public static <T> AuthErrorMapper<T> loading() {
        return forLoading();
    }

    public static <T> AuthErrorMapper<T> fromException(Exception exception) {
        return forFailure(exception);
    }

    public static <T> AuthErrorMapper<T> fromError(Exception exception) {
        return forFailure(exception);
    }

    public static <T> AuthErrorMapper<T> map(Exception exception) {
        return forFailure(exception);
    }

    public AuthState getState() {
        return state;
    }

    public T getValue() {
        return value;
    }

    public Exception getException() {
        return exception;
    }
}

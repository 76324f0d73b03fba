// Stands in for FirebaseUI Auth's Resource (firebase-ui-auth is not served) under its own name; the
// same states as app.authresult.AuthErrorMapper, of which it is one.
package authdata;

import app.authresult.AuthErrorMapper;

public class Resource<T> extends AuthErrorMapper<T> {
    protected Resource(AuthState state, T value, Exception exception) {
        super(state, value, exception);
    }

    public static <T> Resource<T> forFailure(Exception exception) {
        return new Resource<>(AuthState.FAILURE, null, exception);
    }
}

// Stand-in for com.firebase.ui.auth.data.model.Resource (FirebaseUI Auth; its firebase-auth is not
// served), under the scrambled name the project uses: a(e) = forFailure(e).
package qb;

public class h_2 {
    private final Object value;
    private final Exception exception;

    private h_2(Object value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static h_2 a(Exception e) {
        return new h_2(null, e);
    }
}

// Stand-in for com.firebase.ui.auth.data.model.Resource's forFailure (FirebaseUI Auth; its
// firebase-auth is not served), under the name the project uses: map(e) = Resource.forFailure(e).
package qb;

public class AuthErrorMapper {
    public static h_2 map(Exception e) {
        return h_2.a(e);
    }
}

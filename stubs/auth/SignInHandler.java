// Stands in for FirebaseUI Auth's SignInViewModelBase (firebase-ui-auth is not served), under the name
// the email-link lambda uses: a successful sign-in is passed on with its reply.
package auth;

import com.google.firebase.auth.AuthResult;

import authdata.DataRepository;

public interface SignInHandler {
    void handleSuccess(DataRepository response, AuthResult result);
}

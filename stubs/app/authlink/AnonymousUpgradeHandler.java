// Stands in for one of FirebaseUI Auth's sign-in handlers (firebase-ui-auth is not served): a
// successful sign-in is passed on with its reply (SignInViewModelBase.handleSuccess).
package app.authlink;

import com.google.firebase.auth.AuthResult;

import authdata.DataRepository;

public interface AnonymousUpgradeHandler {
    void handleSuccess(DataRepository response, AuthResult result);
}

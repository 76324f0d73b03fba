// Stands in for FirebaseUI Auth's sign-in view-model base (SignInViewModelBase; firebase-ui-auth is not
// served), under the name its copied lambdas use; results go out through AuthOperation.deliver.
// auth = the FirebaseAuth stand-in, credentialHolder/arguments = the flow's parameters.
package app.auth;

import android.app.Application;
import android.content.Context;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.authbase.AuthOperation;
import app.authdata.AuthStatus;
import app.authresult.AuthErrorMapper;
import authdata.AuthCredentialHolder;
import authdata.DataRepository;

public abstract class AuthHandler extends AuthOperation implements app.authlink.EmailLinkHandler,
        app.authlink.SocialLinkHandler, app.authlink.AnonymousUpgradeHandler, auth.SignInHandler {
    public FirebaseAuth auth = FirebaseAuth.getInstance();
    public AuthCredentialHolder credentialHolder;
    public Object arguments;

    public AuthHandler(Application application) {
        super(application);
    }

    /** Sets the flow's parameters (FlowParameters). */
    public void init(AuthCredentialHolder parameters) {
        this.credentialHolder = parameters;
        this.arguments = parameters;
    }

    public Context getAppContext() {
        return getApplication();
    }

    public void setResult(Object resource) {
        deliver(resource);
    }

    public void setFailure(Object resource) {
        deliver(resource);
    }

    public void onError(Object resource) {
        deliver(resource);
    }

    /** Links the credential to the signed-in user: here the linked credential is the outcome. */
    public void linkCredential(AuthCredential credential) {
        deliver(credential);
    }

    /** A finished sign-in: the reply goes out as the success value. */
    @Override
    public void handleSuccess(DataRepository response, AuthResult result) {
        setResult(AuthErrorMapper.forSuccess(response));
    }

    public void onSignInSuccess(DataRepository response, AuthResult result) {
        handleSuccess(response, result);
    }

    /**
     * The credential would replace the anonymous user's data (handleMergeFailure): reported as
     * failure code 5, the anonymous-upgrade merge conflict.
     */
    public void finishWithCredential(AuthCredential credential) {
        setResult(AuthErrorMapper.forFailure(new AuthStatus(5)));
    }
}

// Stands in for the failure lambda FirebaseUI Auth's SignInKickstarter hangs on a pending sign-in result
// (firebase-ui-auth is not served): the failure is published as the flow's result.
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

import app.auth.AuthHandler;
import app.authresult.AuthErrorMapper;

public final class FailureRelay implements OnFailureListener {
    public final AuthHandler handler;
    public final int kind;

    public FailureRelay(AuthHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        handler.setResult(AuthErrorMapper.forFailure(e));
    }
}

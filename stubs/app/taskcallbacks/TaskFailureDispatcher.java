// Stands in for the failure lambda FirebaseUI Auth's provider-response handlers hang on their lookups
// (firebase-ui-auth is not served): the failure is published as the outcome.
package app.taskcallbacks;

import com.google.android.gms.tasks.OnFailureListener;

import app.authcontrol.AuthController;
import app.authresult.AuthErrorMapper;

public final class TaskFailureDispatcher implements OnFailureListener {
    public final AuthController controller;
    public final int kind;

    public TaskFailureDispatcher(AuthController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        controller.deliver(AuthErrorMapper.forFailure(e));
    }
}

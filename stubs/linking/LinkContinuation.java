// Stands in for FirebaseUI Auth's ProfileMerger (firebase-ui-auth is not served): after a link it would
// copy the provider's name and photo onto the user. The reply held here (authdata.DataRepository)
// carries neither, so the link's result passes on unchanged.
package linking;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;

import authdata.DataRepository;

public final class LinkContinuation implements Continuation<AuthResult, Task<AuthResult>> {
    public final DataRepository response;

    public LinkContinuation(DataRepository response) {
        this.response = response;
    }

    @Override
    public Task<AuthResult> then(Task<AuthResult> task) {
        return Tasks.forResult(task.getResult());
    }
}

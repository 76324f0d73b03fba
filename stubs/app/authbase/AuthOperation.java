// Stands in for FirebaseUI Auth's operable view-model base (firebase-ui-auth is not served), under
// the name its copied lambdas use: deliver(resource) publishes one result to the observers.
package app.authbase;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public abstract class AuthOperation extends AndroidViewModel {
    public final MutableLiveData<Object> operation = new MutableLiveData<>();

    public AuthOperation(Application application) {
        super(application);
    }

    public void deliver(Object resource) {
        operation.setValue(resource);
    }
}

package base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Application-scoped view model typed by the data it serves.
 */
public class BaseViewModel<T> extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }

    /** The latest outcome published by this view model (a Resource-like state), for its observers. */
    public final androidx.lifecycle.MutableLiveData<Object> result = new androidx.lifecycle.MutableLiveData<>();

    public void setResult(Object resource) {
        result.setValue(resource);
    }
}

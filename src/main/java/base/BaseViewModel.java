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
}

package viewmodels;

import android.app.Application;

import base.BaseViewModel;
import authdata.DataRepository;

/**
 * ViewModel holding a {@link DataRepository}.
 */
public final class CountryViewModel extends BaseViewModel<DataRepository> {

    /**
     * The constructor does not assign this, so it stays null until set from outside.
     */
    public DataRepository repository;

    /**
     * Constructor for the CountryViewModel.
     *
     * @param application The application context.
     */
    public CountryViewModel(Application application) {
        super(application);
    }
}

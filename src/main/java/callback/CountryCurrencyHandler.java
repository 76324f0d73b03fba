package callback;

/**
 * Stores the currency picked for the user's country (ViolationTask case 20).
 */
public interface CountryCurrencyHandler {
    void saveCountryCurrency(String country, String currency);
}

package app.listeners;

/**
 * Told whether the poster save goes on with the premium choice on or off (EditPosterActivity
 * checkPremiumAndSave through app.callbacks4.MultiCallback).
 */
public interface PosterToggleListener {
    void onPosterToggled(boolean enabled);
}

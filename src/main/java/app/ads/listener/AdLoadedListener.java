package app.ads.listener;

/**
 * Told when the signed-in user's profile has been reloaded (MainApplication.loadUserProfile), so the
 * waiting screen can go on with its export.
 */
public interface AdLoadedListener {
    void exportTemplate();
}

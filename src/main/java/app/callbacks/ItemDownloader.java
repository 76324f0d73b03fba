package app.callbacks;

/**
 * Downloads an item for a screen that lists it. When the download is done
 * (app.callbacks2.TaskRunner 3, on the UI thread) the host reloads its items, so the downloaded one
 * shows as available.
 */
public class ItemDownloader {
    public final Host host;

    public ItemDownloader(Host host) {
        this.host = host;
    }

    /** The screen whose list is reloaded after a download. */
    public interface Host {
        void reload();
    }
}

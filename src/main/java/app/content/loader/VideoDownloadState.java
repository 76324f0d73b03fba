/*
 * Shared state of a video download: the items to fetch, a downloader built from the config, and a
 * ready flag. The constructor registers an ItemCacheObserver on the given lifecycle, which deletes
 * the items' files on destruction unless ready is set.
 */
package app.content.loader;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.access.AppPrefs;
import app.model.ProjectEntry;

import java.util.ArrayList;

public final class VideoDownloadState {
    public final Activity activity;
    public final ArrayList<ProjectEntry> items = new ArrayList<>();
    public final VideoDownloader downloader;
    public boolean ready = false;

    public interface VideoCallback {
    }

    public VideoDownloadState(Activity activity, AppPrefs config, Lifecycle lifecycle) {
        this.activity = activity;
        this.downloader = new VideoDownloader(activity, config);
        lifecycle.addObserver(new ItemCacheObserver(this));
    }
}

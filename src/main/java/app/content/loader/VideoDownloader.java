package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.template.model.Template;

/**
 * Holder for download state; path stays null and active false until something assigns them.
 */
public final class VideoDownloader {
    public final Activity activity;
    public final AppPrefs config;
    public String path = null;
    public Template request;
    public boolean active = false;

    public interface VideoDownloaderCallback {
    }

    public VideoDownloader(Activity activity, AppPrefs config) {
        this.activity = activity;
        this.config = config;
    }
}

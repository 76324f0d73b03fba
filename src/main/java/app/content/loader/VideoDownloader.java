package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.template.model.Template;

/**
 * Loads a video template's details (app.editor.BackgroundTask); the request sets template, or
 * hasError and message.
 */
public final class VideoDownloader {
    public final Activity activity;
    public final AppPrefs config;
    public String message = null;
    public Template template;
    public boolean hasError = false;

    public interface VideoDownloaderCallback {
    }

    public VideoDownloader(Activity activity, AppPrefs config) {
        this.activity = activity;
        this.config = config;
    }
}

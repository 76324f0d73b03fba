/*
 * Shared state of a template download: the items to fetch, their names, a detail loader and a
 * ready flag. The constructor registers a TemplateCacheObserver on the given lifecycle, which
 * deletes the items' files on destruction unless ready is set.
 */
package app.content.loader;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.access.AppPrefs;
import app.model.ProjectEntry;

import java.util.ArrayList;

public final class TemplateDownloadState {
    public final ArrayList<ProjectEntry> items = new ArrayList<>();
    public final ArrayList<String> names = new ArrayList<>();
    public final AppPrefs config;
    public final Activity activity;
    public final ItemDetailLoader loader;
    public boolean ready = false;

    public interface TemplateCallback {
    }

    public TemplateDownloadState(Activity activity, AppPrefs config, Lifecycle lifecycle) {
        this.activity = activity;
        this.loader = new ItemDetailLoader(activity, config);
        this.config = config;
        lifecycle.addObserver(new TemplateCacheObserver(this));
    }
}

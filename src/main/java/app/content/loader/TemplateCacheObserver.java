/*
 * Cleans up a template download's files through the activity lifecycle; TemplateDownloadState's
 * constructor registers it with the lifecycle it is given.
 */
package app.content.loader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.files.FileUtils;
import app.model.ProjectEntry;

import java.io.File;

public final class TemplateCacheObserver implements LifecycleEventObserver {
    public final TemplateDownloadState owner;

    public TemplateCacheObserver(TemplateDownloadState owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        TemplateDownloadState state = this.owner;
        // Removes the downloaded files when the screen is destroyed before the download finished
        if (event == Lifecycle.Event.ON_DESTROY && !state.ready) {
            // TemplateDownloadObserver sets ready on a result or on completion and clears it on
            // error, so only unfinished downloads are removed; each item's file is the folder, and
            // description is the file name inside it.
            for (int i = 0; i < state.items.size(); i++) {
                ProjectEntry item = (ProjectEntry) state.items.get(i);
                File folder = item.file;
                FileUtils.clearDirectory(folder);
                FileUtils.deleteFile(new File(item.file, item.description));
            }
        }
    }
}

/*
 * Handles two editor clicks by mode. Mode 0 builds a locked ProjectEntry for the default font: its
 * source comes from the api_6 preference, its file name from default_ttf and its destination is
 * the font folder. It hands the entry to FontLoader, whose completion goes to
 * EditPosterTextCallback. Any other mode closes the panels and asks for legacy storage permission,
 * and the outcome goes to ListenerDispatcher mode 5.
 */
package app.callbacks;

import android.view.View;

import app.access.AppPrefs;
import app.access.PermissionUtils;
import app.content.loader.FontLoader;
import app.listeners.ListenerDispatcher;
import app.model.ProjectEntry;
import com.norriza.art.activities.EditPosterActivity;
import app.files.FileUtils;

public final class EditPosterFontClickListener implements View.OnClickListener {
    public final int mode;
    public final EditPosterActivity activity;

    public EditPosterFontClickListener(EditPosterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditPosterActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int flag = EditPosterActivity.NONE;
                ProjectEntry entry = new ProjectEntry();
                AppPrefs appPrefs = activity.helper;
                entry.title = appPrefs.getPrefValue("api_6");
                AppPrefs appPrefs2 = activity.helper;
                String prefValue = appPrefs2.getPrefValue("default_ttf");
                // description holds the converted file name while thumbnailPath keeps the raw
                // preference value, so both forms travel with the entry to FontLoader.
                entry.description = FileUtils.toFontFileName(prefValue);
                entry.thumbnailPath = prefValue;
                entry.file = FileUtils.getFontFolder(activity);
                entry.locked = true;
                // EditPosterTextCallback gets the raw pref value, not the converted file name.
                new FontLoader(activity, entry, activity.helper).load(new EditPosterTextCallback(activity, prefValue));
                return;
            }
            default: {
                int flag = EditPosterActivity.NONE;
                activity.hideAllPanels();
                PermissionUtils.requestLegacyStoragePermission(activity.activity, new ListenerDispatcher(activity, 5));
                return;
            }
        }
    }
}

/*
 * Runs when a launched screen returns to the poster editor; the result object itself is never
 * read. If the user profile now shows premium, it shows the activity's dialog. It then starts
 * PosterPdfExporter on a new thread with the editor's template fragments and the reload and save
 * flags given at construction.
 */
package app.callbacks;

import app.editor.TemplateEditorFragment;
import app.export.PosterPdfExporter;
import ka.ActivityLauncher;
import app.model2.UserProfile;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;

import java.util.ArrayList;

public final class EditPosterResultHandler implements ActivityLauncher.ResultCallback {
    public final EditPosterActivity activity;
    public final boolean reloadTemplates;
    public final boolean saveAfter;

    public EditPosterResultHandler(EditPosterActivity editor, boolean reload, boolean save) {
        this.activity = editor;
        this.reloadTemplates = reload;
        this.saveAfter = save;
    }

    @Override
    public final void onResult(Object activityResult) {
        boolean forceSave = this.saveAfter;
        EditPosterActivity editor = this.activity;
        UserProfile config_ = CraftyApp.getConfig(editor.activity);
        // With no profile, or a profile without premium, nothing happens and no dialog is shown.
        if (config_!=null) {
            if (config_.isPremium) {
                BaseActivity activity_ = editor.activity;
                ArrayList<TemplateEditorFragment> templateFragments = editor.getVpAdapter().fragments;
                boolean reloadTemplates = this.reloadTemplates;
                activity_.showDialog();
                // The export runs on its own thread, so this callback returns at once. The
                // fragment list is passed exactly as the pager adapter holds it.
                new Thread(new PosterPdfExporter(activity_, templateFragments, true, reloadTemplates, forceSave)).start();
            }
        }
    }
}

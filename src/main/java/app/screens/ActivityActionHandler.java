/*
 * Bundles an int and two object references so that one class can serve three callback interfaces.
 * The activity-result callback passes a cropped image path to ExportTask on a new thread. The
 * position callback routes a media-list menu choice. The confirm click deletes a saved template
 * row and its file. Each callback casts owner and item to the types its own flow passes, so
 * calling a callback on a handler built for another flow throws ClassCastException. The index is
 * an ExportTask argument, a media position or an adapter position, depending on the flow.
 */
package app.screens;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import app.access.DialogUtils;
import app.adapter.FixedTemplateAdapter;
import app.callback.ActionDispatcher2;
import app.callback.CallbackDispatcher;
import app.editor.ui.ExportTask;
import ka.ActivityLauncher;
import app.model.ElementStyle;
import callback.PositionListener;
import app.pdf.ui.MediaDeleteListener;
import app.pdf.ui.MediaListFragment;
import app.listeners.ConfirmCallback2;
import app.template.model.EditableImage;
import app.files.FileUtils;
import app.util.ThreadUtils;
import app.video.VideoCreateController;

import java.io.File;

// Shared handler; what owner and item hold depends on the callback in use.
public final class ActivityActionHandler implements ConfirmCallback2,
        ActivityLauncher.ResultCallback, PositionListener {

    public final Object owner;

    public final Object item;

    public final int index;

    /**
     * The parameter named width becomes index, object becomes owner and object2 becomes item.
     * Nothing is checked here, so a null or wrongly typed value only fails when a callback casts
     * or dereferences it.
     */
    public ActivityActionHandler(int width, Object object,
                               Object object2) {
        this.owner = object;
        this.item = object2;
        this.index = width;

    }

    /**
     * Continues only for RESULT_OK with a non-null Intent, so a cancelled crop returns silently. A
     * non-null crop_path extra starts the export; a null one shows a toast instead.
     */
    @Override
    public void onResult(Object result) {

        VideoCreateController videoCreateController =
                (VideoCreateController) owner;

        EditableImage editableImage = (EditableImage) item;
        ActivityResult activityResult  =
                (ActivityResult) result;

        int maxRetry = index;

        if (activityResult.getResultCode() == Activity.RESULT_OK) {

            if (activityResult.getData() != null) {

                final String path =
                        activityResult.getData().getStringExtra("crop_path");

                if (path != null) {

                    try {
                        ExportTask exportTask = new ExportTask(
                                videoCreateController, path, editableImage,
                                maxRetry);

                        // The catch only covers building and starting the thread. An exception
                        // thrown inside ExportTask.run happens on the new thread and is not caught
                        // here.
                        new Thread(exportTask).start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else FileUtils.showToast(videoCreateController.activity,
                        "Something went wrong!");
            }
        }
    }

    /**
     * result is the chosen menu entry. Entries 0 and 1 post dispatchers with codes 9 and 12 to the
     * fragment's activity through ThreadUtils.run, and 2 asks for delete confirmation. Any other
     * value changes nothing.
     */
    @Override
    public void onPositionChanged(int result) {

        MediaListFragment mediaListFragment =
                (MediaListFragment) owner;
        Uri uri = (Uri) item;

        if (result == 0) {

            ThreadUtils.run(mediaListFragment.activity,
                    new ActionDispatcher2(9,
                            mediaListFragment, uri));

        } else if (result == 1) {

            ThreadUtils.run(mediaListFragment.activity,
                    new CallbackDispatcher(
                            12, mediaListFragment,
                            uri));

        } else if (result == 2) {

            // index becomes the fragment's selected position before the dialog opens, and the same
            // position goes to MediaDeleteListener. mediaList.get throws IndexOutOfBoundsException
            // if the list holds index or fewer entries.
            int i = index;
            mediaListFragment.selectedIndex = i;
            final int ix = i;
            File file = new File(mediaListFragment.mediaList
                    .get(ix).path);

            DialogUtils.showConfirmDialog(mediaListFragment.activity, "Delete media",
                    "Are you sure to delete this Image? \nYou can't undo this action",
                    "Delete",
                    new MediaDeleteListener(mediaListFragment,
                            file, ix));

        } else {
            int modeTemplate = MediaListFragment.MODE_TEMPLATE;
        }
    }

    /**
     * Deletes the TEMPLATES row whose id equals template.width; since the id is an int, the where
     * clause is always a plain number such as id=42. delete returns the affected row count, so
     * success means at least one row went. Only then are the file at template.label and the
     * adapter row removed.
     */
    @Override
    public void onClick() {

        TemplateActionHandler actionHandler =
                (TemplateActionHandler) owner;
        ElementStyle template = (ElementStyle) item;

        TemplateListFragment fragment = actionHandler.fragment;
        int templateId = template.width;

        boolean success =
                fragment
                        .activity.appConfig
                        .getWritableDatabase().delete("TEMPLATES",
                        "id=" + templateId,
                        null) > 0;

        if (success) {
            FileUtils.deleteFile(new File(template.label));

            FixedTemplateAdapter adapter = fragment.adapter;
            // remove(int) removes by position, so index must be the template's current position in
            // adapter.items.
            adapter.items.remove(index);
            adapter.notifyDataSetChanged();
            // When the last item is removed, the adapter's container is shown.
            if (adapter.items.isEmpty())
                adapter.container.setVisibility(View.VISIBLE);

        } else FileUtils.showToast(fragment.activity,
                "Something went wrong!");

    }
}

/*
 * Callback holder with an index and two role-specific objects. As a title callback it either puts
 * a template back into the fixed-template list at that index or renames it in the TEMPLATES table.
 * As a permission callback it opens the custom image picker and sends the crop result back with
 * the same index. As a player listener it reports loaded DRM keys.
 */
package app.callback;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norriza.art.customGallery.ImagesSelectorActivity;

import app.access.PermissionUtils;
import app.adapter.FixedTemplateAdapter;
import ui.activity.BaseActivity;
import app.common.Listenable;
import app.model.ElementStyle;
import app.prompts.StringCallback;
import app.screens.TemplateActionHandler;
import app.screens.TemplateListFragment;
import app.template.model.EditableImage;
import com.norriza.art.app.util.Utils2;
import app.util.ThreadUtils;
import app.video.CropResultCallback;
import app.video.VideoCreateController;

public final class ImagePickerLauncher implements Listenable.Listener, StringCallback, PermissionUtils.PermissionCallback {
    public final Object first;
    public final Object second;
    /**
     * The list slot in onTitleChanged and the slot passed to CropResultCallback in onGranted.
     */
    public final int index;

    public ImagePickerLauncher(int index, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void onTitleChanged(String name) {
        TemplateActionHandler templateActionHandler = (TemplateActionHandler) this.first;
        ElementStyle template = (ElementStyle) this.second;
        TemplateListFragment fragment = templateActionHandler.fragment;
        // A null name puts the template back at index and refreshes the list; index must already
        // be a valid slot for set.
        if (name == null) {
            FixedTemplateAdapter adapter = fragment.adapter;
            adapter.items.set(this.index, template);
            adapter.notifyDataSetChanged();
            // Visibility 0 is View.VISIBLE, so the container is shown only when the list is empty.
            if (adapter.items.isEmpty()) {
                adapter.container.setVisibility(0);
            }
            ThreadUtils.update(fragment.activity);
        } else {
            // A non-null name changes the template in memory first, then in the database row whose
            // id equals the template's width field.
            template.textColor = name;
            SQLiteOpenHelper dbHelper = fragment.activity.appConfig;
            int id = template.width;
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", name);
            writableDatabase.update("TEMPLATES", values, Utils2.concat("id=", id), null);
        }
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onDrmKeysLoaded();
    }

    @Override
    public final void onGranted() {
        VideoCreateController videoCreateController = (VideoCreateController) this.first;
        EditableImage editableImage = (EditableImage) this.second;
        BaseActivity activity;
        Intent intent = new Intent(activity = videoCreateController.activity, ImagesSelectorActivity.class);
        // Passes a selection limit of 1 with isSelectionLimit set to false.
        intent.putExtra("selectionLimit", 1);
        intent.putExtra("isSelectionLimit", false);
        activity.launcher.launch(intent, new CropResultCallback(this.index, videoCreateController, editableImage));
    }
}

package app.callbacks4;

import android.database.Cursor;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.appcompat.app.AlertDialog;

import app.callback.CallbackDispatcher;
import app.callback.ImagePickerLauncher;
import app.db.TemplateDatabase;
import app.dialogs.DialogUtils;
import app.model.ElementStyle;
import app.screens.ActivityActionHandler;
import app.screens.TemplateActionHandler;
import app.screens.TemplateListFragment;
import app.util.ThreadUtils;
import callback.PositionListener;

import com.norriza.art.activities.FixedTempListActivity;

/**
 * Option sheet of one saved design (My designs): the row picked in TemplateListFragment's option
 * list ("Edit design", "Edit name", "Make a copy", "Download & share", "Delete", "Close").
 * template.width is the design's TEMPLATES row id and template.textColor its name.
 */
public final class DeferredDialog implements PositionListener {
    public final TemplateActionHandler handler;
    public final ElementStyle template;
    public final int position;

    public DeferredDialog(TemplateActionHandler handler, ElementStyle template, int position) {
        this.handler = handler;
        this.template = template;
        this.position = position;
    }

    @Override
    public final void onPositionChanged(int option) {
        TemplateListFragment fragment = handler.fragment;
        FixedTempListActivity activity = fragment.activity;
        switch (option) {
            case 0:
                // Same as tapping the design: open it in the editor.
                ThreadUtils.execute(activity, new CallbackDispatcher(8, handler, template));
                return;
            case 1: {
                final EditText input = new EditText(activity);
                input.setText(template.textColor);
                new AlertDialog.Builder(activity)
                        .setTitle("Edit name")
                        .setView(input)
                        .setPositiveButton("Save", (dialog, which) -> {
                            // The new name goes to the design and its TEMPLATES row.
                            new ImagePickerLauncher(position, handler, template).onTitleChanged(input.getText().toString());
                            fragment.adapter.notifyItemChanged(position);
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
                return;
            }
            case 2:
                copyTemplate(activity.appConfig, template.width);
                fragment.loadTemplates();
                return;
            case 3:
                TemplateListFragment.showTemplateDialog(fragment, template.width, false, true);
                return;
            case 4:
                // ActivityActionHandler.onClick removes the row, its file and the list item.
                DialogUtils.showAlertDialog(activity, "Delete design",
                        "Are you sure to delete this design? \nYou can't undo this action", "Delete", "Cancel",
                        new ActivityActionHandler(position, handler, template));
                return;
            default:
                // "Close": the sheet is already dismissed.
        }
    }

    /** A new TEMPLATES row with the same design as the row id (nothing when that row is gone). */
    private static void copyTemplate(TemplateDatabase database, int id) {
        Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT string_id, name, width, height, thumb, data FROM TEMPLATES WHERE id=?",
                new String[]{String.valueOf(id)});
        try {
            if (cursor.moveToFirst()) {
                // The copy gets its own thumbnail file, so deleting one design keeps the other's.
                database.insertTemplate(0, cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getInt(3), copyFile(cursor.getString(4)), cursor.getString(5));
            }
        } finally {
            cursor.close();
        }
    }

    /** Copies the file beside itself and returns the copy's path (the same path when it cannot). */
    private static String copyFile(String path) {
        if (path == null) {
            return null;
        }
        File source = new File(path);
        if (!source.isFile()) {
            return path;
        }
        File target = new File(source.getParentFile(), System.currentTimeMillis() + "_" + source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }
}

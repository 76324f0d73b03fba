/*
 * Shows the crop tip as a title-less dialog and, once its "do not show" box is ticked, stores
 * false under the CropToolTip key through the AppPrefs editor. show() fills the public view and
 * prefs fields itself, so they are null until it runs, and activity must be set beforehand because
 * both the dialog and the AppPrefs are built from it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norriza.art.R;

import app.access.AppPrefs;

public final class CropToolTipDialog {
    public Activity activity;
    public TextView dismissButton;
    public CheckBox doNotShowCheck;
    public AppPrefs prefs;

    public final void show() {
        Activity activity = this.activity;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.crop_tool_tip);
        this.dismissButton = dialog.findViewById(R.id.btnDismiss);
        this.doNotShowCheck = dialog.findViewById(R.id.checkDoNotShow);
        this.prefs = new AppPrefs(activity);
        this.doNotShowCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Unticking writes nothing, so a false value once stored stays even if the box is
                // cleared again; commit() writes synchronously before returning.
                if (isChecked) {
                    SharedPreferences.Editor editor = prefs.editor;
                    editor.putBoolean("CropToolTip", false);
                    editor.commit();
                }
            }
        });
        this.dismissButton.setOnClickListener(new DismissClick(dialog));
        dialog.show();
    }
}

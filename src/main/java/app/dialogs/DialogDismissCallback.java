/*
 * Turns any dismissal of the dialog it listens to into onTitleChanged(null) on the launcher given
 * at construction, which it stores under its StringCallback type.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.prompts.StringCallback;

import app.callback.ImagePickerLauncher;

public final class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final StringCallback callback;

    public DialogDismissCallback(ImagePickerLauncher imagePickerLauncher) {
        this.callback = imagePickerLauncher;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        callback.onTitleChanged(null);
    }
}

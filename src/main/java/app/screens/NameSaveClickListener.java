/*
 * Action 0 opens the Play Store; any other action saves the name typed in edtName.
 */
package app.screens;

import android.text.TextUtils;
import android.view.View;

import app.access.ShareUtils;

public final class NameSaveClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment screen;

    public NameSaveClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.screen = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> ShareUtils.openPlayStore(screen.activity);
            default -> { // Name Input
                String str = screen.binding.edtName.getEditableText().toString();
                // An empty field gets an error set on it and nothing is saved; otherwise the name
                // goes to uploadPicture with a null first argument and a false flag.
                if (TextUtils.isEmpty(str)) {
                    screen.binding.edtName.setError("Name cannot be null");
                } else {
                    screen.uploadPicture(null, str, false);
                }
            }
        }
    }
}

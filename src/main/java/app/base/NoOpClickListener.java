package app.base;

import android.content.DialogInterface;

/**
 * Holds no state, so one instance can serve any number of dialogs.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do, the dialog just closes
    }
}

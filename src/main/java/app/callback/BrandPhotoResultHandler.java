/*
 * Serves two callback roles. As a player-event listener it forwards the event that mode selects.
 * As an activity-result callback it takes the photo selection from a successful pick and opens the
 * crop screen through the activity's launcher. The crop result then goes to a callback that
 * carries the same requestCode.
 */
package app.callback;

import android.content.Intent;

import com.norriza.lanrezo.activity.LanreZoActivity;
import com.norriza.lanrezo.activity.CropPhotoBrandingActivity;

import androidx.activity.result.ActivityResult;

import app.callbacks4.CropResultCallback;
import ka.ActivityLauncher;
import app.events.Listenable;

/**
 * mode decides which player events invoke reports. onResult always treats the activity as a
 * LanreZoActivity.
 */
public final class BrandPhotoResultHandler implements Listenable.Listener, ActivityLauncher.ResultCallback {
    public final int mode;
    public final Object activity;
    public final int requestCode;

    public BrandPhotoResultHandler(int requestCode, int mode, Object activity) { this.mode = mode; this.activity = activity; this.requestCode = requestCode; }

    @Override public final void invoke(Object listener) {
        switch (this.mode) { case 0: ((PlayerCallback) listener).onDrmSessionReleased(); break;
        default: { PlayerCallback callback = (PlayerCallback) listener;
            // Any mode other than 0 reports a load start, immediately followed by its completion.
            callback.onLoadStarted();
            callback.onLoadCompleted(); } }
    }
    @Override public final void onResult(Object result) { LanreZoActivity self = (LanreZoActivity) activity;
        ActivityResult activityResult = (ActivityResult) result;
        int i = LanreZoActivity.NONE;
        self.getClass();
        // Result code -1 is RESULT_OK, so a canceled pick does nothing, and so does an OK result
        // with no data.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                String selected = data.getStringExtra("selector_results");
                Intent intent = new Intent(self.getApplicationContext(), CropPhotoBrandingActivity.class);
                // String.valueOf turns a missing extra into the text "null" instead of passing
                // null on.
                intent.putExtra("SELECTED_PHOTOS", String.valueOf(selected));
                // The crop result comes back to a CropResultCallback bound to the same activity
                // and request code.
                CropResultCallback callback = new CropResultCallback(self, this.requestCode);
                self.launcher.launch(intent, callback);
            }
        }
    }
}

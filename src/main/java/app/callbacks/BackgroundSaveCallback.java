/*
 * Returns a background item to the background screen's caller once a font load reports success,
 * closing the screen with RESULT_OK and the item under "backgroundModel"; on failure it only shows
 * a short toast and leaves the screen open.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.content.loader.FontLoader;
import app.model.DesignItem;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;

public final class BackgroundSaveCallback implements FontLoader.FontLoadCallback {
    public final BackgroundActivity activity;
    public final DesignItem model;

    public BackgroundSaveCallback(BackgroundActivity activity, DesignItem model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onSuccess() {
        int noValue = BackgroundActivity.NO_VALUE;
        BackgroundActivity activity = this.activity;
        activity.getClass();
        Intent intent = new Intent();
        // The item given to the constructor is sent unchanged, under the same key that
        // BackgroundActivityListener uses for its result.
        intent.putExtra("backgroundModel", this.model);
        activity.setResult(-1, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    @Override
    public final void onFailure() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Something went wrong!", 0).show();
    }
}

/*
 * Receives the result of a font load started for a chosen background. On failure it shows a short
 * toast and the screen stays open. On success it returns the chosen DesignItem as an OK result and
 * closes the category screen using the do_nothing animations.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.content.loader.FontLoader;
import app.model.DesignItem;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundCategoryActivity;

//----------------FontLoadCallback Callback for Background Selection----------------
public final class BackgroundSelectCallback implements FontLoader.FontLoadCallback {
    public final BackgroundCategoryActivity activity;
    public final DesignItem backgroundModel;

    public BackgroundSelectCallback(BackgroundCategoryActivity activity, DesignItem designItem) {
        this.activity = activity;
        this.backgroundModel = designItem;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess() {
        Intent intent = new Intent();
        // The caller must read the item back under this same key, backgroundModel.
        intent.putExtra("backgroundModel", backgroundModel);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Called right after finish so that this exit uses the do_nothing animations in place of
        // the default transition.
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}

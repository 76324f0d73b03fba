/*
 * Font-load outcome handler for a chosen sticker: a failure shows a toast and keeps the screen
 * open, while a success returns the sticker to the caller and closes the screen.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.norriza.art.R;
import com.norriza.art.activities.StickerCategoryActivity;

import app.content.loader.FontLoader;
import app.model.DesignElement;

public final class StickerResultCallback2 implements FontLoader.FontLoadCallback {

    public final StickerCategoryActivity activity;
    public final DesignElement stickerModel;

    public StickerResultCallback2(StickerCategoryActivity activity, DesignElement stickerModel) {
        this.activity = activity;
        this.stickerModel = stickerModel;
    }

    @Override
    public void onFailure() {
       Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        int counter = StickerCategoryActivity.NO_VALUE;
        Intent intent = new Intent();
        intent.putExtra("stickerModel", stickerModel);
        // The result is set before finish so that the caller receives the sticker in the
        // stickerModel extra with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Both animations are do_nothing, so the screen closes without a visible transition.
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}

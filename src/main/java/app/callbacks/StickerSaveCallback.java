/*
 * Ends StickerActivity once FontLoader reports success, returning the constructor's element under
 * stickerModel with RESULT_OK and no transition animation. A failure shows a short toast and keeps
 * the activity open.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.content.loader.FontLoader;
import app.model.DesignElement;
import com.norriza.art.R;
import com.norriza.art.activities.StickerActivity;

public final class StickerSaveCallback implements FontLoader.FontLoadCallback {
    public final StickerActivity activity;
    public final DesignElement model;

    public StickerSaveCallback(StickerActivity stickerActivity, DesignElement designElement) {
        this.activity = stickerActivity;
        this.model = designElement;
    }

    @Override // app.content.loader.FontLoader.FontLoadCallback
    public final void onFailure() {
        Toast.makeText(this.activity, "Something went wrong!", 0).show();
    }

    @Override // app.content.loader.FontLoader.FontLoadCallback
    public final void onSuccess() {
        StickerActivity stickerActivity = this.activity;
        Intent intent = new Intent();
        // The element returned is always the one given to the constructor, not anything FontLoader
        // produced.
        intent.putExtra("stickerModel", this.model);
        stickerActivity.setResult(-1, intent);
        stickerActivity.finish();
        stickerActivity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }
}

package app.results;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.listeners.StickerModelListener;
import app.model.DesignElement;
import ka.ActivityLauncher;

/**
 * Result of the mask crop screen: on RESULT_OK with data, the cropped sticker (extra
 * "stickerModel") goes to the listener; a cancelled result or missing data is ignored.
 */
public final class MaskResultHandler implements ActivityLauncher.ResultCallback {
    public final StickerModelListener listener;
    public final int kind;

    public MaskResultHandler(StickerModelListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intent data = result.getData();
        if (result.getResultCode() == -1 && data != null) {
            listener.onStickerSelected((DesignElement) data.getSerializableExtra("stickerModel"));
        }
    }
}

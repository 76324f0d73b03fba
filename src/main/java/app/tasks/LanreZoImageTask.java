package app.tasks;

import android.graphics.Bitmap;
import android.net.Uri;

import app.access.BitmapUtils;
import app.access.ImageFiles;

import com.norriza.lanrezo.activity.LanreZoActivity;

/**
 * Background step for a picked brand-kit image: decodes the picked Uri, keeps it as a temporary
 * PNG and, back on the UI thread, uploads that file for the slot code selects (1 profile image,
 * 2 business logo). An image that can't be read or saved is dropped.
 */
public final class LanreZoImageTask implements Runnable {
    public final LanreZoActivity activity;
    public final Uri uri;
    public final int code;

    public LanreZoImageTask(LanreZoActivity activity, Uri uri, int code) {
        this.activity = activity;
        this.uri = uri;
        this.code = code;
    }

    @Override
    public final void run() {
        Bitmap bitmap = BitmapUtils.decodeScaled(uri, activity, 1024);
        final String path = bitmap == null ? null : ImageFiles.saveTempImage(activity, bitmap);
        if (path == null) {
            return;
        }
        activity.runOnUiThread(() -> activity.uploadMedia(code, path));
    }
}

package app.content.loader;

import android.app.Activity;
import android.graphics.Bitmap;

import app.access.AppPrefs;

/**
 * Pairs a bitmap with its activity and prefs; bitmap starts null.
 */
public final class BitmapHolder {
    public final Activity activity;
    public Bitmap bitmap;
    public final AppPrefs params;
    public interface BitmapListener {
        void onBitmap(android.graphics.Bitmap bitmap);
    }

    public BitmapHolder(Activity activity, AppPrefs params) {
        this.activity = activity;
        this.params = params;
    }
}

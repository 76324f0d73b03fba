package app.content.loader;

import android.app.Activity;

import com.norriza.art.activities.EditPosterActivity;

import app.access.AppPrefs;
import app.callbacks4.IndexedTask;

public final class RetryScheduler {
    public final Activity activity;
    public final AppPrefs params;

    public interface RetryCallback {
        void onRetry();
    }

    public RetryScheduler(EditPosterActivity activity, AppPrefs params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Without retry, or when ms is zero or less, callback runs at once on the calling thread.
     * Otherwise it is handed to IndexedTask on a new thread.
     */
    public final void schedule(int ms, boolean retry, RetryCallback callback) {
        if (!retry) {
            callback.onRetry();
            return;
        }
        if (ms <= 0) {
            callback.onRetry();
            return;
        }
        new Thread(new IndexedTask(this, ms, callback, 4)).start();
    }
}

package app.shared;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Error listener of a Dexter permission request: the error is only logged, the request's own
 * listener decides what happens next.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final int kind;

    public PermissionErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onError(DexterError error) {
        Log.e("Permission", "Permission request failed: " + error);
    }
}

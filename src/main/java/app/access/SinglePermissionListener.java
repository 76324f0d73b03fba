/*
 * Dexter single-permission listener that runs the same callback whether the permission is granted
 * or denied. The caller proceeds either way and has to cope with missing access itself. A
 * rationale request simply continues the prompt.
 */
package app.access;

import app.callbacks2.CallbackDispatcher;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class SinglePermissionListener implements PermissionListener {
    public final PermissionUtils.PermissionCallback callback;

    public SinglePermissionListener(CallbackDispatcher callbackDispatcher) {
        this.callback = callbackDispatcher;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A denial is not told apart from a grant, because onGranted fires here as well.
        this.callback.onGranted();
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        this.callback.onGranted();
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}

/*
 * Routes five unrelated callback interfaces through one small object that holds a target and an
 * int. Each callback casts the target to the type it expects and reads the int differently: as a
 * side-sheet state, an item position, a value passed on to a background task, or a selector
 * between two failure handlers. The logging callback ignores the int.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageAdapter;
import app.dialogs2.DeleteConfirmDialog;
import app.editor.BitmapLoadTask;
import app.editor.ImagePickerController;
import ka.ActivityLauncher;
import app.model.AuthErrorMapper;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import androidx.activity.result.ActivityResult;

/**
 * The creator must pair each target type with the callback it registers this object for; any other
 * pairing makes the cast in that method throw ClassCastException.
 */
public final class BoundListener implements OnFailureListener, AnalyticsEventLogger, ActivityLauncher.ResultCallback, DeleteConfirmDialog.OnConfirmListener, AccessibilityViewCommand {
    public final int index;
    public final Object target;

    public BoundListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // app.view.EditorOwner
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The index is used directly as the sheet state, and returning true reports the
        // accessibility action as handled.
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        sideSheetBehavior.setState(this.index);
        return true;
    }

    @Override // app.launcher.ActivityLauncher.ResultCallback
    public void onResult(Object obj) {
        ImagePickerController imagePickerController = (ImagePickerController) this.target;
        ActivityResult cropResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; a cancelled result, or one with no data intent, does nothing
        // at all.
        if (cropResult.getResultCode() == -1 && cropResult.getData() != null) {
            Intent intent = cropResult.getData();
            String picture = intent.getStringExtra("picture");
            imagePickerController.activity.showDialog();
            if (imagePickerController.canvasView != null) {
                // The undo state is pushed before the new bitmap starts loading, and only when a
                // canvas view exists.
                imagePickerController.canvasView.pushUndoState();
            }
            // Decoding runs on a new thread so the UI thread is not blocked; the index is passed
            // through to the task unchanged.
            new Thread(new BitmapLoadTask(picture, false, imagePickerController, this.index)).start();
            // This runs right away, before the background load has finished.
            imagePickerController.updateControls();
        }
    }


    @Override // app.dialogs2.DeleteConfirmDialog.OnConfirmListener
    public void onConfirm() {
        PlaceCustomOrderActivity placeCustomOrderActivity = (PlaceCustomOrderActivity) this.target;
        ImageAdapter imageAdapter = placeCustomOrderActivity.imageAdapter;
        RecyclerView mediaRecyclerView = placeCustomOrderActivity.b.rvImages;
        // Here index is the adapter position of the image whose deletion was confirmed.
        imageAdapter.removeItem(this.index, mediaRecyclerView);
        if (placeCustomOrderActivity.imageAdapter.items.size() == 0) {
            // 8 is View.GONE, so the list is hidden once its last image is removed.
            placeCustomOrderActivity.b.rvImages.setVisibility(8);
        }
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        // Index 0 treats the target as the auth view model; any other value treats it as a token
        // completion listener.
        switch (this.index) {
            case 0:
                AuthViewModel viewModel = (AuthViewModel) this.target;
                viewModel.setResult(AuthErrorMapper.forFailure(e));
                break;
            default:
                TokenProvider.GetTokenCompletionListener listener = (TokenProvider.GetTokenCompletionListener) this.target;
                AndroidAppCheckTokenProvider.f(listener, e);
                break;
        }
    }

}

/*
 * One adapter class that serves several unrelated callback interfaces. Each method casts the
 * shared target to the type it expects: a Bitmap array, SaveVideoActivity,
 * AnimationFontController, ClientHealthMetricsStore, RemoveBgActivity, an account view model or an
 * AuthResult. Only onFailure reads kind, and the other methods ignore it. A caller must therefore
 * pair the target's type with the interface the instance is registered for, or the cast throws
 * ClassCastException.
 */
package app.callbacks3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bit.MainApplication;
import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.RemoveBgActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;

import androidx.activity.result.ActivityResult;

import app.auth.AccountViewModel;
import app.auth.LinkAccountViewModel;
import app.content.loader.BitmapHolder;
import app.editor.text.TaskDispatcher;
import ka.ActivityLauncher;
import app.authresult.AuthErrorMapper;
import app.video.AnimationFontController;
import app.ads.InterstitialAdManager;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.io.File;

public final class MultiCallback implements ActivityLauncher.ResultCallback, ImageAssetDelegate, BitmapHolder.BitmapListener, InterstitialAdManager.OnAdLoadedListener, Continuation, OnFailureListener, SynchronizationGuard.CriticalSection {

    /**
     * Read only by onFailure, where 5 selects LinkAccountViewModel and any other value selects
     * AccountViewModel.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        Bitmap[] bitmaps = (Bitmap[]) target;
        int defaultValue = EditImageActivity.Holder.DEFAULT_VALUE;
        // Stores the bitmap in the array's first slot so the code holding the array can read it
        // afterwards. An empty array throws ArrayIndexOutOfBoundsException.
        bitmaps[0] = bitmap;
    }

    @Override
    public final void onResult(Object result) {
        SaveVideoActivity saveVideoActivity = (SaveVideoActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        int defaultValue = SaveVideoActivity.DEFAULT_VALUE;
        Context context = saveVideoActivity.rootActivity;
        int appDefaultValue = MainApplication.DEFAULT_STATE;
        // Acts only when the application's analytics profile is non-null; otherwise the activity
        // result is ignored.
        if (((MainApplication) context.getApplicationContext()).analytics != null) {
            // An isPremium of 0 saves straight away. Any other value shows a dialog and reloads
            // the user profile first, handing the result to a TaskDispatcher.
            if (saveVideoActivity.videoModel.isPremium == 0) {
                saveVideoActivity.saveVideoToGallery();
            } else {
                saveVideoActivity.showDialog();
                MainApplication.loadUserProfile(saveVideoActivity.rootActivity, new TaskDispatcher(saveVideoActivity, 9));
            }
        }
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset dialogAudioCutBinding) {
        AnimationFontController animationFontController = (AnimationFontController) target;
        animationFontController.getClass();
        String path = dialogAudioCutBinding.getFileName();
        // First looks for the asset's file name in the app's files/userImages folder.
        File file = new File(new File(animationFontController.activity.getFilesDir(), "userImages"), path);
        // Fall back to the bundled font folder when no user image exists
        if (!file.exists()) {
            file = new File(animationFontController.fontFolder + "/" + dialogAudioCutBinding.getDirName() + path);
        }
        // decodeFile returns null when the file is missing or cannot be decoded, and that null
        // becomes the returned bitmap.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public final Object execute() {
        // Runs the metrics load inside the synchronization guard's critical section and returns
        // its result.
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }

    @Override
    public final void onAdLoaded() {
        // Once the ad has loaded, runs the activity's back-press handling.
        RemoveBgActivity.invokeSuperBackPressed((RemoveBgActivity) target);
    }

    @Override
    public final void onFailure(Exception exception) {
        int callbackKind = kind;
        Object receiver = target;
        switch (callbackKind) {
            case 5:
                ((LinkAccountViewModel) receiver).onError(AuthErrorMapper.map(exception));
                return;
            default:
                ((AccountViewModel) receiver).onError(AuthErrorMapper.map(exception));
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Ignores the finished task and wraps the stored AuthResult in an already completed task.
        return Tasks.forResult((AuthResult) target);
    }
}

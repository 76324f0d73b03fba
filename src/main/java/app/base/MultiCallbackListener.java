/*
 * One class serves many unrelated callback interfaces, and each method casts target to the type
 * that its callback needs. Calling a method whose cast does not match the target throws
 * ClassCastException. Only onResult and onFailure read kind to choose between targets; every other
 * method ignores it. The callbacks cover activity results for the order and crop screens, sign-in
 * failures, a PDF listing step, Lottie image lookup, a crop result, a review completion, a billing
 * retry and several Firebase task hooks.
 */
package app.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.editor.RemoveBgActivity;
import com.norriza.passportphoto.activity.CropPhotoActivity;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.actions.Action;
import app.content.loader.PaymentOptionsLoader;
import authdata.DataRepository;
import authresult.AuthUiException;
import app.authresult.AuthErrorMapper;
import app.authui.BaseHelperActivity;
import app.callbacks4.CallbackDispatcher2;
import app.crop2.CropDialogFragment;
import app.editor.EditorCallback;
import app.screens.OptionsCallback;
import app.screens.PremiumFragment;
import app.screens.ProfileFragment;
import io.reactivex.rxjava3.functions.Function;
import app.prompt.CheckCallback;
import ka.ActivityLauncher;
import app.logging.LogSink;
import app.login.LoginResultHandler;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import app.files.FileUtils;
import app.pdf.ui.PdfListFragment;
import app.media.PdfQuery;
import app.video.VideoPlayerController;
import io.reactivex.rxjava3.core.Observable;
import app.review.ReviewController;
import app.auth.AuthFlow;
import app.tasks.TaskRunnable;
import runnables.RunnableDispatcher;
import app.util.ThreadUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.adapter.VideoListAdapter;

public final class MultiCallbackListener implements CheckCallback, ActivityLauncher.ResultCallback, Function, EditorCallback, VideoListAdapter.VideoListener, ImageAssetDelegate, Action, CropDialogFragment.CropListener, OnFailureListener, LogSink.Listener, Continuation, Deferred.DeferredHandler, OnSuccessListener {
    // Selects which of the shared callbacks this instance serves.
    public final int kind;
    /**
     * The object each callback acts on. Its required type depends on which callback is invoked
     * and, for onResult and onFailure, also on kind.
     */
    public final Object target;

    public MultiCallbackListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object detectedScale) {
        PdfListFragment pdfListFragment = (PdfListFragment) this.target;
        int i = PdfListFragment.MODE_TEMPLATE;
        Observable success;
        try {
            // Reads the PDFs in folderPath into pdfList. The outcome is reported as a one-item
            // Observable of "Success" or "fail", so downstream code branches on that string
            // instead of on an error.
            pdfListFragment.pdfList = PdfQuery.queryPdfs(pdfListFragment.activity, pdfListFragment.folderPath);
            success = Observable.just("Success");
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the empty view is shown, and pdfList keeps whatever it held before,
            // because the assignment never ran.
            pdfListFragment.emptyView.setVisibility(View.VISIBLE);
            success = Observable.just("fail");
        }
        return success;
    }

    @Override
    public void onResult(Object detectedScale) {
        switch (kind) {
            case 0:
                PlaceCustomOrderActivity this$0 = (PlaceCustomOrderActivity) this.target;
                ActivityResult result = (ActivityResult) detectedScale;
                int i = PlaceCustomOrderActivity.defaultOffset;
                // Kind 0 handles the payment screen's result. RESULT_OK (-1) shows a success
                // message and progress, then posts a runnable built for the activity (kind 14)
                // after 1000 ms. Any other code sets RESULT_OK on this activity and closes it.
                if (result.getResultCode() == -1) {
                    FileUtils.showMessage(this$0.rootActivity, "Payment successfully");
                    this$0.showProgress();
                    new Handler().postDelayed(new androidx.activity.j_2(this$0, 14), 1000);
                    return;
                }
                this$0.setResult(-1);
                this$0.finish();
                return;
            default:
                // Any other kind handles the crop screen's result: the returned newPath becomes
                // imageUri and the image is reloaded.
                CropPhotoActivity this$02 = (CropPhotoActivity) this.target;
                ActivityResult result2 = (ActivityResult) detectedScale;
                int i2 = CropPhotoActivity.defaultOffset;
                Intent intent = result2.getData();
                if (result2.getResultCode() == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("newPath");
                    // A path that exists as a file is wrapped with Uri.fromFile. Otherwise the
                    // text is parsed as a URI string.
                    this$02.imageUri = new File(stringExtra).exists() ? Uri.fromFile(new File(stringExtra)) : Uri.parse(stringExtra);
                    this$02.loadImage();
                    return;
                }
                return;
        }
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset videoListItem) {
        VideoPlayerController videoPlayerController = (VideoPlayerController) this.target;
        String str = videoListItem.getFileName();
        // Lottie asks for each image asset by name. A copy in the app's files/userImages folder is
        // used first; otherwise the file is read from fontFolder plus the asset's directory. For
        // fileName img_0.png and dirName images/, the fallback path is
        // fontFolder/images/img_0.png, because no separator is added after dirName.
        File file = new File(new File(videoPlayerController.activity.getFilesDir(), "userImages"), str);
        if (!file.exists()) {
            file = new File(videoPlayerController.fontFolder + "/" + videoListItem.getDirName() + str);
        }
        // decodeFile returns null when the file is missing or cannot be decoded, and that null is
        // handed back to Lottie.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        RemoveBgActivity removeBgActivity = (RemoveBgActivity) this.target;
        // The cropped bitmap replaces the source before the refresh, so the preview shows the
        // crop.
        removeBgActivity.sourceBitmap = bitmap;
        removeBgActivity.refreshPreview();
    }

    @Override
    public Object invoke() {
        ((ReviewController) this.target).listener.onComplete();
        return null;
    }

    // The same body serves the guarded-section callback.
    @Override
    public Object execute() {
        return invoke();
    }

    @Override
    public void onRetry() {
        PremiumFragment this$0 = (PremiumFragment) this.target;
        // The loader's plans, error flag and payment status are cleared before the new thread
        // starts, so the retry does not see the failed attempt's results. The reload reports back
        // to the fragment through a CallbackDispatcher2 of kind 28.
        PaymentOptionsLoader paymentOptionsLoader = this$0.billing;
        CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(this$0, 28);
        paymentOptionsLoader.plans.clear();
        paymentOptionsLoader.hasError = false;
        paymentOptionsLoader.paymentStatus = null;
        new Thread(new RunnableDispatcher(14, paymentOptionsLoader, callbackDispatcher2)).start();
    }

    @Override
    public void handle(Provider provider) {
        // Forwards the deferred provider, together with the app check token provider held as
        // target.
        AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) this.target, provider);
    }

    @Override
    public void onChecked(boolean z) {
        ProfileFragment profileFragment = (ProfileFragment) this.target;
        // The checked state is not used. The fragment is updated on the UI thread through an
        // OptionsCallback of kind 4.
        ThreadUtils.runOnUi(profileFragment.activity, new OptionsCallback(profileFragment, 4));
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            // Kind 8: the sign-in kickoff screen finishes with result code 0 and an error intent
            // that wraps the exception in an AuthUiException with code 2.
            case 8:
                BaseHelperActivity helperActivity = (KickoffActivity) this.target;
                int i = KickoffActivity.h;
                helperActivity.finishWithResult(0, DataRepository.errorIntent(new AuthUiException(2, e.getMessage(), e)));
                return;
            case 9:
                ((LoginResultHandler) this.target).setResult(AuthErrorMapper.fromException(e));
                return;
            default:
                // Any other kind: a user collision carries an updated credential, which is passed
                // back into the sign-in flow instead of being reported. All other failures are
                // mapped to a result.
                AuthFlow signInResultHandler = (AuthFlow) this.target;
                if (e instanceof FirebaseAuthUserCollisionException) {
                    signInResultHandler.handleCredential(((FirebaseAuthUserCollisionException) e).getUpdatedCredential());
                    return;
                }
                signInResultHandler.setResult(AuthErrorMapper.fromException(e));
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Passes the token result on, together with the completion listener held as target.
        AndroidAuthTokenProvider.b((TokenProvider.GetTokenCompletionListener) this.target, (GetTokenResult) obj);
    }

    @Override
    public Object then(Task task) {
        // Hands the latch and the task to Utils.a and returns its value as the continuation
        // result.
        return Utils.a((CountDownLatch) this.target, task);
    }
}
